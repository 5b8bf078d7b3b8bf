/*
 * Fills a RecyclerView with drawer rows from two parallel arrays, one of image resource ids and
 * one of titles. onCreateViewHolder inflates row_drawer and its holder looks up both views once.
 * onBindViewHolder then sets the image and text for each position.
 */
package com.brinonix.seedcrps.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import arh.flies.coparc.R

class DrawerAdapter : RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {
    private var iconIds = intArrayOf()
    private lateinit var titles: Array<String>

    constructor(menuItem: IntArray, menuNAMe1: Array<String>) {
        iconIds = menuItem
        titles = menuNAMe1
    }


    override fun getItemCount(): Int {
        // The row count comes from the id array alone, so the titles array must be at least as
        // long, or binding throws an index error.
        return iconIds.size

    }


    override fun onBindViewHolder(holder: DrawerViewHolder, position: Int) {
        holder.icon.setImageResource(iconIds[position])
        holder.title.text = titles[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawerViewHolder {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_drawer, parent, false);

        return DrawerViewHolder(view)
    }

    inner class DrawerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById<View>(R.id.title) as ImageView
        val title: TextView = itemView.findViewById<View>(R.id.tv_name) as TextView
    }

}
