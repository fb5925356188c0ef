package cn.norvavio.moffice.client;

/** A file of the office program that the client program reads (OfficeInputStreamImpl). */
interface OfficeInputStream {
    int read(out byte[] buffer);
    void close();
}
