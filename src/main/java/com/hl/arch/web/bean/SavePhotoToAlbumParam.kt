package com.hl.arch.web.bean

/**
 * Parameter of the page's savePhotoToAlbum call: an http(s) address or a base64 data URL.
 */
class SavePhotoToAlbumParam(var fileUrl: String? = null)
