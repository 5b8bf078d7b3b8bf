package com.lantevel.flesarc.activity

import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import arh.flies.coparc.R
import com.brinonix.seedcrps.adapter.DrawerAdapter
import com.lantevel.flesarc.frag.GroupAdsFragment
import com.lantevel.flesarc.frag.HistoryFragment
import com.lantevel.flesarc.frag.WalletFragment

// The drawer: a menu of the Wallet, History and Group screens and the three tasks of ArchFilesAct.
class CustumDrawerActivity : AppCompatActivity() {

    private lateinit var menuList: RecyclerView

    private val menuIcons = intArrayOf(
            android.R.drawable.ic_menu_agenda,
            android.R.drawable.ic_menu_recent_history,
            android.R.drawable.ic_menu_myplaces,
            android.R.drawable.ic_menu_send,
            android.R.drawable.stat_sys_download,
            android.R.drawable.ic_menu_view)
    private val menuTitles = arrayOf("Wallet", "History", "Group", "Click", "Install", "Impression")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drawer)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        menuList = findViewById(R.id.list_drawer)
        menuList.setLayoutManager(LinearLayoutManager(this))
        menuList.setAdapter(DrawerAdapter(menuIcons, menuTitles))
        menuList.addOnItemTouchListener(DrawerItemTouchListener(this))
    }

    // Wallet, History and Group are shown in the container; the tasks open ArchFilesAct with their kind.
    fun selectItem(position: Int) {
        when (position) {
            0 -> showFragment(WalletFragment())
            1 -> showFragment(HistoryFragment())
            2 -> showFragment(GroupAdsFragment())
            else -> {
                val intent = Intent(this, ArchFilesAct::class.java)
                intent.putExtra("status", menuTitles[position])
                startActivity(intent)
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commit()
    }
}
