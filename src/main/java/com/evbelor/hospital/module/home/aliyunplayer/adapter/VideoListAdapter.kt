package com.evbelor.hospital.module.home.aliyunplayer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evbelor.hospital.module.home.R
import com.evbelor.hospital.module.home.aliyunplayer.bean.VideoListBean

/**
 * The pages of the short-video list: one full-screen page per video, showing its cover until the
 * player (moved into the page's container by AliyunListPlayerView.playAt) has the video ready.
 */
class VideoListAdapter(private val context: Context) : RecyclerView.Adapter<VideoListAdapter.VideoItemViewHolder>() {

    val items: MutableList<VideoListBean> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoItemViewHolder =
        VideoItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video_list, parent, false))

    override fun onBindViewHolder(holder: VideoItemViewHolder, position: Int) {
        holder.cover.visibility = View.VISIBLE
        Glide.with(context).load(items[position].coverPicUrl).into(holder.cover)
    }

    override fun getItemCount(): Int = items.size

    class VideoItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val playerContainer: FrameLayout? = itemView.findViewById(R.id.fl_player_container)
        val cover: ImageView = itemView.findViewById(R.id.iv_video_cover)

        /** The same view as [cover]. */
        val coverView: ImageView get() = cover
    }
}
