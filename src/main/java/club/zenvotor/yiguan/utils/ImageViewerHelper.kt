/*
 * Opens a full-screen image viewer anchored to an ImageView. Photo lists get remote URLs resized
 * to a configured width, while plain URL lists are wrapped as Photo. Both go to showViewer, which
 * builds a StfalconImageViewer with an OverlayView that follows the current page. The overlay
 * reads items from the same list, and its data-set listener passes a new URL and position to the
 * viewer.
 */
package club.zenvotor.yiguan.utils

import android.widget.ImageView
import club.zenvotor.yiguan.data.net.model.Photo
import club.zenvotor.yiguan.plugin.system.SystemPlugin
import club.zenvotor.yiguan.ui.widgets.imageviewer.ImageUrlHelper
import club.zenvotor.yiguan.ui.widgets.imageviewer.OverlayView
import com.stfalcon.imageviewer.StfalconImageViewer

/**
 * 图片预览
 */
object ImageViewerHelper {
  /**
   * 显示图片预览
   */
  fun showPhotos(
    targetImageView: ImageView,
    photos: List<Photo>,
    position: Int
  ) {
    if (photos.isEmpty()) return
    // Width falls back to 1280 when the dynamic config or its image width is absent.
    val photoWidth = SystemPlugin.config().dynamic?.imageWidth ?: 1280
    val imagePhotos = photos.map { photo ->
      wrapImagePhotoUrl(photo, photoWidth)
    }
    showViewer(targetImageView, imagePhotos, position)
  }

  private fun wrapImagePhotoUrl(photo: Photo, imageWidth: Int): Photo {
    if (photo.isLocalFilePath().not()) {
      // 非本地图片按配置宽度生成预览地址
      val wrapUrl = ImageUrlHelper.resizeUrl(photo.url, imageWidth)
      // thumbnailUrl is reassigned after copy(), since a data-class copy carries only
      // primary-constructor properties.
      val copyPhoto = photo.copy(url = wrapUrl)
      copyPhoto.thumbnailUrl = photo.thumbnailUrl
      return copyPhoto
    }
    return photo
  }

  fun showImages(
    targetImageView: ImageView,
    images: List<String>,
    position: Int
  ) {
    if (images.isEmpty()) return
    showViewer(targetImageView, images.map {
      Photo(url = it)
    }, position)
  }

  private fun showViewer(
    targetImageView: ImageView,
    images: List<Photo>,
    position: Int
  ) {
    val overlayView = OverlayView(targetImageView.context)
    overlayView.setDataProvider {
      // The provider indexes the list directly, so positions must stay within images.size;
      // position itself is passed in unchecked.
      images[it]
    }
    // The overlay starts at the same page the viewer opens on, and later page changes update it
    // through the listener below.
    overlayView.setPosition(position)
    val viewer = StfalconImageViewer.Builder(
      targetImageView.context, images, ImagePreviewLoader()
    )
      .nR(position)
      .el(false)
      .p(targetImageView)
      .di(overlayView)
      .a { pos -> updateOverlayPosition(overlayView, pos) }
      .a { position, offset, offsetPixels ->
        updateOverlayOffset(overlayView, position, offset, offsetPixels)
      }
      .aIi()
    overlayView.setDataSetChangedListener { pos, newUrl -> viewer.m(newUrl, pos) }
  }

  private fun updateOverlayOffset(
    overlayView: OverlayView,
    position: Int,
    offset: Float,
    offsetPixels: Int
  ) {
    overlayView.setPositionOffsetPixels(offsetPixels)
  }

  private fun updateOverlayPosition(
    overlayView: OverlayView,
    position: Int
  ) {
    overlayView.setPosition(position)
  }
}
