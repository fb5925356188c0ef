package cn.norvavio.moffice.client;

/** A writer dialog that a caller asks the service to dismiss; the service passes it on to the writer engine. */
parcelable DialogItem {
}
