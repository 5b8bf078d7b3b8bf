/*
 * Shows NewsItem entries in an AdapterView, one TextView per row, and reuses row views through a
 * ViewHolder kept as the view's tag. The inflater is fetched once in init. getView either inflates
 * a new row and stores its holder as the tag, or takes the holder back from a recycled row, and
 * then fills in the text.
 */
package com.brinonix.seedcrps.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import arh.flies.coparc.R

import com.brinonix.seedcrps.model.NewsItem

class NotificationAdapter(
    context: Context,
    private val layoutId: Int,
    notificationlist: ArrayList<NewsItem>
) :
    ArrayAdapter<NewsItem>(context, layoutId, notificationlist) {
    private val inflater: LayoutInflater
    private val notifications: ArrayList<NewsItem> = notificationlist
    /**
     * A single field that every getView call overwrites, so it only holds the holder of the row
     * being built.
     */
    lateinit var holder: ViewHolder

    init {
        inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var view: View? = view
        if (view == null) {
            holder = ViewHolder()
            view = inflater.inflate(layoutId, null)
            holder.textView = view!!.findViewById<View>(R.id.tv_news) as TextView
            view!!.setTag(holder)
        } else {
            holder = view!!.getTag() as ViewHolder
        }
        // The same position indexes both the outer item and its inner list
        holder.textView!!.setText(notifications.get(position).items!!.get(position).text)
        return view
    }

    inner class ViewHolder {
        var textView: TextView? = null
    }
}
