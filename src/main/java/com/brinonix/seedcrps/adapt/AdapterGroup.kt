/*
 * Supplies list rows for GroupItem data through ArrayAdapter. getView inflates the row layout only
 * when no recycled view is passed in and caches its four TextViews in a ViewHolder stored as the
 * view's tag. On later calls it reads that holder back from the tag before writing text into it.
 */
package com.brinonix.seedcrps.adapt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import arh.flies.coparc.R
import com.brinonix.seedcrps.model.GroupItem

class AdapterGroup(
    context: Context,
    private var layoutResId: Int,
    grplist: ArrayList<GroupItem>
) : ArrayAdapter<GroupItem>(context, layoutResId, grplist) {

    /**
     * Fetched once from the context and reused for every inflation.
     */
    private var inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var groups: ArrayList<GroupItem> = grplist
    /**
     * Shared across calls: every getView overwrites it with the holder of the row being bound, so
     * it is only meaningful within that call.
     */
    lateinit var holder: ViewHolder








    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var view = view
        // A null view means nothing can be recycled, so the lookups run once here; a recycled row
        // skips findViewById and reuses its tag.
        if (view == null) {
            holder = ViewHolder()
            view = inflater.inflate(layoutResId, null)
            holder.numberView = view!!.findViewById<View>(R.id.txt_number) as TextView
            holder.nameView = view.findViewById<View>(R.id.txt_name) as TextView
            holder.countView = view.findViewById<View>(R.id.txt_count) as TextView
            holder.idView = view.findViewById<View>(R.id.txt_id) as TextView
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }


        holder.numberView!!.text = groups[position].items!![position].number
        holder.nameView!!.text = groups[position].items!![position].name
        holder.countView!!.text = groups[position].items!![position].count
        holder.idView!!.text = groups[position].items!![position].count
        return view!!
    }



    /**
     * Fields stay null until the inflate branch of getView sets them.
     */
    inner class ViewHolder {

        var nameView: TextView? = null
        var countView: TextView? = null
        var numberView: TextView? = null
        var idView: TextView? = null

    }

}
