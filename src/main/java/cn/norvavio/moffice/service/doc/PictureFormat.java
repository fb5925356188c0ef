package cn.norvavio.moffice.service.doc;

import cn.norvavio.moffice.util.EnumParcelable;

/** The image formats a page is saved in (PictureTool). */
public enum PictureFormat implements EnumParcelable {
    PNG, BMP24, BMP24GRAY, BMP8GRAY, BMP1;

    public static final Creator<PictureFormat> CREATOR = new EnumCreator<>(PictureFormat.class);
}
