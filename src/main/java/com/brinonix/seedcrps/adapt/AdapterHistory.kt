/*
 * Supplies list rows for HistoryItem data through ArrayAdapter. A new row is inflated and its
 * status, amount, number and date TextViews are cached in a ViewHolder stored as the view's tag; a
 * recycled row reads that holder back from the tag. Raw fields become display text: a status flag
 * turns into a word and the amount gets a currency suffix.
 */
package com.brinonix.seedcrps.adapt

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import arh.flies.coparc.R
import com.brinonix.seedcrps.model.HistoryItem

class AdapterHistory(
    context: Context,
    private var layoutResId: Int,
    histlist: ArrayList<HistoryItem>
) : ArrayAdapter<HistoryItem>(context, layoutResId, histlist) {

    private var inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private var histories: ArrayList<HistoryItem> = histlist
    /**
     * Reassigned on every getView call to the holder of the row being bound.
     */
    lateinit var holder: ViewHolder








    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var view = view
        if (view == null) {
            holder = ViewHolder()
            view = inflater.inflate(layoutResId, null)
            holder.statusView = view!!.findViewById<View>(R.id.txt_status) as TextView
            holder.amountView = view.findViewById<View>(R.id.txt_amount) as TextView
            holder.numberView = view.findViewById<View>(R.id.txt_number) as TextView
            holder.dateView = view.findViewById<View>(R.id.txt_date) as TextView

            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }
        // Only "true" or "false", in any letter case, set the status text: "TRUE" shows Success
        // and "false" shows Pending. A null status throws at the !!.
        val statusText = histories[position].items[position].status!!
        if (statusText.equals("true", ignoreCase = true)) {
            holder.statusView!!.text = "Success"
        }

        val statusTextx = histories[position].items[position].status!!
        if (statusTextx.equals("false", ignoreCase = true)) {
            holder.statusView!!.text = "Pending"
        }

        // An amount of "250" shows as "250 Rs"; a null amount throws.
        holder.amountView!!.text = histories[position].items[position].amount!! +" Rs"
        holder.numberView!!.text = histories[position].items[position].number
        holder.dateView!!.text = histories[position].items[position].date
        return view!!
    }



    inner class ViewHolder {

        var statusView: TextView? = null
        var amountView: TextView? = null
        var numberView: TextView? = null
        var dateView: TextView? = null

    }

}
