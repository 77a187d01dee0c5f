/*
 * Shows the picked consult pictures as a grid, plus one extra add cell after them while fewer than
 * maxSelectNum are picked. Each Item carries its own upload state. updateItem records an upload's
 * result and key in both the item and uploadedUrls, then redraws the whole grid. onBindViewHolder
 * tells the add cell from a picture by position alone: any position at or past items.size is the
 * add cell. Tapping a picture previews it, and its delete mark hands the holder and item to
 * ItemRemoveClickListener.
 */
package com.evbelor.video.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ItemRemoveClickListener
import app.permission.ClickHandler
import com.bumptech.glide.Glide
import com.evbelor.video.R
import com.luck.picture.lib.entity.LocalMedia
import config.maxPictureSize
import upload.PreviewClickListener
import java.io.File

/**
 * The consult pictures grid: the picked pictures (each with its upload state) and, while fewer than
 * [maxSelectNum] are picked, a last cell that opens the gallery.
 */
class PictureAdapter(val activity: AppCompatActivity) : RecyclerView.Adapter<PictureAdapter.ViewHolder>() {

    enum class UploadState { INIT, UPLOAD_SUCCESS, UPLOAD_FAIL, PICTURE_TOO_MAX }

    /** One picked picture: its local file, the uploaded key once sent, and its upload state. */
    class Item(val media: LocalMedia, val placeholder: Int) {
        val path: String = media.availablePath
        var url: String? = null
        /**
         * Fixed at construction from the file size. For example, a 25 MB file against the 20 MB
         * maxPictureSize starts as PICTURE_TOO_MAX, while a missing file has length 0 and starts
         * as INIT.
         */
        var state: UploadState =
            if (File(path).length() > maxPictureSize) UploadState.PICTURE_TOO_MAX else UploadState.INIT
    }

    interface Owner {
        val adapter: PictureAdapter
    }

    /** The add cell: opens the gallery for the adapter (ClickHandler's picture case). */
    class PictureClickListener(override val adapter: PictureAdapter) : Owner, View.OnClickListener {
        override fun onClick(v: View) {
            // Passes itself as the Owner, so the handler reaches this adapter through the adapter
            // property.
            ClickHandler(this, 7).onClick(v)
        }
    }

    class ViewHolder(itemView: View, val adapter: PictureAdapter) : RecyclerView.ViewHolder(itemView) {
        val picture: ImageView = itemView.findViewById(R.id.upload_pic_item_image)
        val delete: ImageView = itemView.findViewById(R.id.upload_pic_item_delete)
        val fail: View = itemView.findViewById(R.id.upload_pic_item_fail)
    }

    val items: MutableList<Item> = mutableListOf()
    val selected: MutableList<LocalMedia> = mutableListOf()
    val uploadedUrls: MutableMap<LocalMedia, String> = mutableMapOf()
    val placeholder: Int = R.drawable.upload_pic_item_bg
    val maxSelectNum: Int = 9
    var stateListener: ((Int) -> Unit)? = null

    /** Records an upload's outcome on its item (and its key, so a re-pick keeps it). */
    fun updateItem(item: Item, key: String?, state: UploadState) {
        item.state = state
        // A null key, as after a failed upload, changes only the state and keeps any key recorded
        // earlier.
        if (key != null) {
            item.url = key
            uploadedUrls[item.media] = key
        }
        notifyDataSetChanged()
    }

    /**
     * With 3 pictures the count is 4, with the add cell last; at 9 pictures the count is 9 and the
     * add cell disappears.
     */
    override fun getItemCount(): Int = items.size + if (items.size < maxSelectNum) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.upload_pic_item, parent, false), this)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Holders are reused between picture and add cells, so this branch hides the delete and
        // fail marks and replaces the click listener explicitly.
        if (position >= items.size) {
            holder.picture.setImageResource(R.drawable.upload_pic_button)
            holder.delete.visibility = View.GONE
            holder.fail.visibility = View.GONE
            holder.itemView.setOnClickListener(PictureClickListener(this))
            return
        }
        val item = items[position]
        Glide.with(activity).load(item.path).placeholder(item.placeholder).into(holder.picture)
        holder.delete.visibility = View.VISIBLE
        holder.delete.setOnClickListener(ItemRemoveClickListener(1, holder, item))
        // A failed upload and a file too large to upload show the same fail mark; INIT and
        // UPLOAD_SUCCESS hide it.
        holder.fail.visibility =
            if (item.state == UploadState.UPLOAD_FAIL || item.state == UploadState.PICTURE_TOO_MAX) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener(PreviewClickListener(holder, position))
    }
}
