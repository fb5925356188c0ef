package cn.norvavio.moffice.service.doc;

/** A value of this kind as the document engine gives it, carried across the binder as its number. */
parcelable TextureIndex {
    int value;
}
