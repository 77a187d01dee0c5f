package base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The app's list adapter base (quick-adapter style): one row layout, the rows' items in [data],
 * an optional header row ([mHeaderLayout]) before them; subclasses fill a row in [convert].
 */
abstract class BaseFragment(private val layoutResId: Int, list: List<*>?) :
    RecyclerView.Adapter<BaseViewHolder>() {

    @Suppress("UNCHECKED_CAST")
    val data: MutableList<Any?> = (list as? MutableList<Any?>) ?: ArrayList()

    /** Holds the header views; shown as the first row once it has a child. */
    var mHeaderLayout: LinearLayout? = null

    lateinit var context: Context

    fun c(): Context = context

    fun hasHeaderLayout(): Boolean = (mHeaderLayout?.childCount ?: 0) > 0

    private fun headerCount() = if (hasHeaderLayout()) 1 else 0

    abstract fun convert(helper: BaseViewHolder, item: Any)

    open fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false))

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun getItemCount(): Int = data.size + headerCount()

    override fun getItemViewType(position: Int): Int =
        if (position < headerCount()) HEADER_VIEW else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == HEADER_VIEW) {
            val header = mHeaderLayout!!
            (header.parent as? ViewGroup)?.removeView(header)
            return BaseViewHolder(header)
        }
        return onCreateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder.itemViewType == HEADER_VIEW) return
        convert(holder, data[position - headerCount()]!!)
    }

    companion object {
        const val HEADER_VIEW = 0x10000111
    }
}
