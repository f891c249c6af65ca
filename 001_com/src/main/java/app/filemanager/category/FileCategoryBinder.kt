/*
 * Builds one card per file category in a MultiType list. It maps the item's type string to a title
 * and icon, shows the formatted size, and fills up to two preview slots from firstKind/firstPath
 * and secondKind/secondPath. A slot whose kind is -1 or whose path is empty is made invisible.
 * Kinds 1 and 2 load the file itself through Glide, kinds 8 and 16 load fixed drawables, and any
 * other kind falls back to the copy drawable. A tap on the click area goes to openCategory, which
 * opens the file-manager screen for the matching type or the duplicate-file screen.
 */
package app.filemanager.category

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.FileCategoryBinding
import app.filemanager.model.FileCategoryItem
import com.bumptech.glide.Glide
import com.obtarel.server.ctsprime.R
import com.obtarel.server.ctsprime.function.filemanager.CsFileManagerActivity
import com.obtarel.server.ctsprime.function.filemanager.CsRepeatFileActivity
import com.drakeet.multitype.ItemViewBinder
import com.simplemobiletools.commons.extensions.formatSize

import java.io.File

class FileCategoryBinder :
    ItemViewBinder<FileCategoryItem, FileCategoryBinder.FileCategoryViewHolder>() {

    override fun onBindViewHolder(holder: FileCategoryViewHolder, item: FileCategoryItem) {
        // The binding is nullable, so the !! throws if the holder's view produced no data binding.
        with(holder.binding!!) {
            // A type string that matches none of these branches leaves the title and icon
            // unchanged, so a recycled card keeps the previous item's title and icon.
            if (item.type == "type_image") {
                titleText.setText(R.string.app_lock_picture)
                icon.setImageResource(R.drawable.ic_jl_image)
            } else if (item.type == "type_video") {
                titleText.setText(R.string.app_lock_video)
                icon.setImageResource(R.drawable.ic_jl_video)
            } else if (item.type == "type_audio") {
                titleText.setText(R.string.app_lock_audio)
                icon.setImageResource(R.drawable.ic_jl_audio)
            } else if (item.type == "type_doc") {
                titleText.setText(R.string.app_lock_documents)
                icon.setImageResource(R.drawable.ic_jl_doc)
            } else if (item.type == "type_bigfile") {
                titleText.setText(R.string.large_files_only)
                icon.setImageResource(R.drawable.ic_jl_large_file)
            } else if (item.type == "media_type_duplicate_file") {
                titleText.setText(R.string.duplicate_files)
                // Duplicate files reuse the large-file icon and get only their own title.
                icon.setImageResource(R.drawable.ic_jl_large_file)
            }
            // The size, shown in human-readable form through the commons formatSize extension, is
            // updated on every bind whatever the type.
            sizeText.text = item.size.formatSize()
            // The badge is shown only for kind 2, which is one of the two kinds loaded from the
            // file itself below, and hidden again on a recycled card.
            firstBadge.visibility = if (item.firstKind == 2) View.VISIBLE else View.GONE
            secondBadge.visibility = if (item.secondKind == 2) View.VISIBLE else View.GONE
            //类型 1、2 直接加载文件本身，其他类型显示默认图标
            if (item.firstKind != -1 && !TextUtils.isEmpty(item.firstPath)) {
                firstContainer.visibility = View.VISIBLE
                when (item.firstKind) {
                    2, 1 -> {
                        Glide.with(holder.itemView.context).load(File(item.firstPath))
                            .into(firstThumb)
                    }

                    // Kind 8 always shows the APK drawable and ignores the path, although a
                    // non-empty path is still needed to reach this branch.
                    8 -> {
                        Glide.with(holder.itemView.context).load(R.drawable.ic_cl_apk)
                            .into(firstThumb)

                    }

                    16 -> {
                        Glide.with(holder.itemView.context).load(R.drawable.ic_cl_delete)
                            .into(firstThumb)
                    }

                    else -> {
                        Glide.with(holder.itemView.context).load(R.drawable.ic_cl_copy)
                            .into(firstThumb)
                    }
                }
            } else {
                // INVISIBLE rather than GONE keeps the slot's space, so the second slot stays in
                // its position when the first is empty.
                firstContainer.visibility = View.INVISIBLE
            }
            // The second slot follows the same rules independently, so it can be visible while the
            // first slot is invisible.
            if (item.secondKind != -1 && !TextUtils.isEmpty(item.secondPath)) {
                secondContainer.visibility = View.VISIBLE
                when (item.secondKind) {
                    2, 1 -> {
                        Glide.with(holder.itemView.context).load(File(item.secondPath))
                            .into(secondThumb)
                    }

                    8 -> {
                        Glide.with(holder.itemView.context).load(R.drawable.ic_cl_apk)
                            .into(secondThumb)

                    }

                    16 -> {
                        Glide.with(holder.itemView.context).load(R.drawable.ic_cl_delete)
                            .into(secondThumb)
                    }

                    else -> {
                        Glide.with(holder.itemView.context).load(R.drawable.ic_cl_copy)
                            .into(secondThumb)
                    }
                }
            } else {
                secondContainer.visibility = View.INVISIBLE
            }
            // The listener is set again on every bind so the lambda captures the item now bound,
            // not one left over from before the card was recycled.
            clickArea.setOnClickListener {
                openCategory(item, holder, it)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FileCategoryViewHolder {
        val view = inflater.inflate(R.layout.item_cs_file_manager, parent, false)
        return FileCategoryViewHolder(view)
    }

    class FileCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is created once per holder, from the view inflated in onCreateViewHolder.
         */
        val binding: FileCategoryBinding? = DataBindingUtil.bind(itemView)
    }

    companion object {

        private fun openCategory(
            item: FileCategoryItem, holder: FileCategoryViewHolder, view: View
        ) {
            // These cases use the same type strings as onBindViewHolder. A type not listed here
            // does nothing on tap. Every file-manager launch passes -1 and "feature" as fixed
            // arguments.
            when (item.type) {
                "type_bigfile" -> {
                    CsFileManagerActivity.launch(
                        holder.itemView.context, "type_bigfile", -1, "feature"
                    )
                }

                "type_image" -> {
                    CsFileManagerActivity.launch(
                        holder.itemView.context, "type_image", -1, "feature"
                    )
                }

                "type_video" -> {
                    CsFileManagerActivity.launch(
                        holder.itemView.context, "type_video", -1, "feature"
                    )
                }

                "type_audio" -> {
                    CsFileManagerActivity.launch(
                        holder.itemView.context, "type_audio", -1, "feature"
                    )
                }

                "type_doc" -> {
                    CsFileManagerActivity.launch(
                        holder.itemView.context, "type_doc", -1, "feature"
                    )
                }

                "media_type_duplicate_file" -> {
                    CsRepeatFileActivity.launch(holder.itemView.context, "feature")
                }
            }
        }
    }
}
