package cn.norvavio.moffice.client;

/** A file of the office program that the client program writes (OfficeOutputStreamImpl). */
interface OfficeOutputStream {
    void write(in byte[] buffer, int offset, int count);
    void close();
}
