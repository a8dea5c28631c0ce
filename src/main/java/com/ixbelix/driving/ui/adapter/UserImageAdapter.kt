/*
 * Backs an editable image grid of at most maxLength entries, where a placeholder item carrying a
 * resource id sits at the end whenever there is room, so the user can tap it to pick more
 * pictures. Taps go through subOnClickAdapter to selectImage, which either opens the picker with
 * the remaining quota or removes a picture. Picker results come back through onUploadSuccess to
 * addImage and changeCallback. galleryAlbums, files and originalSize report the picked images with
 * the placeholder stripped out.
 */
package com.ixbelix.driving.ui.adapter

import android.view.View
import com.ixbelix.driving.ui.R
import com.ixbelix.driving.ui.base.BaseRecyclerAdapter
import com.ixbelix.driving.ui.databinding.ItemProductImageBinding
import com.ixbelix.driving.ui.tool.image.select.domain.ImageSelectBean
import com.ixbelix.driving.ui.tool.image.select.service.IImageSelect
import com.ixbelix.driving.ui.utils.GlideUtils

class UserImageAdapter(
    var value: Int = -1,
    private val defaultUpImage: Int = R.mipmap.icon_edit_user_default_up_image,
    private val imageSelect: IImageSelect? = null,
    private val changeCallback: (() -> Unit)? = null
) :
    BaseRecyclerAdapter<ItemProductImageBinding, ImageSelectBean>() {

    var maxLength = 6

    /**
     * Single placeholder instance that contains, indexOf and remove all look up; onBindViewHolder
     * treats it as the placeholder because its resId is above zero.
     */
    private var upImageBean = ImageSelectBean().apply {
        resId = defaultUpImage
    }

    init {
        newDatas(datas)
    }

    override fun newDatas(datas: MutableList<ImageSelectBean>) {
        if (datas.size < maxLength && !datas.contains(upImageBean))
            datas.add(upImageBean)
    }

    fun addImage(albumFiles: List<ImageSelectBean>) {
        if (albumFiles.isEmpty())
            return
        val upImageIndex = datas.indexOf(upImageBean)
        datas.remove(upImageBean)
        notifyItemRemoved(upImageIndex)
        datas.addAll(albumFiles)
        // i is the index of the first new image, e.g. [a, b, placeholder] plus two images becomes
        // [a, b, c, d, placeholder], so i = 2 and three rows are announced as inserted.
        val i = datas.size - albumFiles.size
        if (datas.size < maxLength)
            datas.add(upImageBean)
        notifyItemRangeInserted(i, datas.size - i)
    }

    /**
     * 获取原始数据长度
     */
    val originalSize: Int
        get() = galleryAlbums.size

    val galleryAlbums: ArrayList<String>
        get() {
            val list = ArrayList(datas)
            list.remove(upImageBean)
            return ArrayList<String>().apply {
                list.forEach {
                    add(it.path)
                }
            }
        }

    val files: ArrayList<ImageSelectBean>
        get() {
            val list = ArrayList(datas)
            list.remove(upImageBean)
            return list
        }

    override fun remove(position: Int) {
        super.remove(position)
        // Brings the placeholder back once a full list drops below maxLength, e.g. deleting one of
        // six images leaves five images plus the placeholder.
        if (datas.size < maxLength && !datas.contains(upImageBean)) {
            datas.add(upImageBean)
            notifyItemInserted(datas.size - 1)
        }
    }

    override fun onBindViewHolder(vb: ItemProductImageBinding, bean: ImageSelectBean, position: Int) {
        if (bean.resId > 0)
            GlideUtils.intoView(vb.ivImage.context, bean.resId, vb.ivImage)
        else
            GlideUtils.intoRoundedCorners(vb.ivImage.context, bean.path, vb.ivImage, roundingRadius = 10)
        vb.tvDelete.visibility = if (bean.resId > 0) View.GONE else View.VISIBLE
        setViewClick(position, vb.ivImage, vb.tvDelete)
        setViewClickValue(value, vb.ivImage, vb.tvDelete)
    }

    override fun subOnClickAdapter(view: View, position: Int) {
        imageSelect?.apply {
            selectImage(view, position, this)
        }
    }

    fun selectImage(view: View, position: Int, imageSelect: IImageSelect?) {
        val item = getItem(position)
        when (view.id) {
            R.id.ivImage -> {
                if (item.resId > 0) {
                    imageSelect?.selectImage {
                        // The quota left after the real images, e.g. 6 - 2 = 4.
                        selectCount = maxLength - originalSize   //可图片可选数量
                        onUploadSuccessListener = { list -> onUploadSuccess(list) }
                    }
                }
            }

            R.id.tvDelete -> {
                remove(position)
            }
        }
    }

    internal fun onUploadSuccess(imageUploads: List<ImageSelectBean>?) {
        // A null list is ignored; an empty list leaves the data unchanged but still calls
        // changeCallback.
        imageUploads?.also {
            addImage(imageUploads)
            changeCallback?.invoke()
        }
    }
}
