/*
 * Exchanges a document file with the server at url, keyed by recordId and by fileName (recordId
 * followed by fileType), and keeps the local copy at savePath plus fileName. Two request formats
 * are used: the 2015 methods post a MultipartKit form whose FormData field holds the message text,
 * while the others post the bytes of an iMsgServer2000 packet over HttpURLConnection and then load
 * the reply into the same packet object to read its error string. downloadOpen records in isPGF
 * whether the received body is PGF and writes such a body to savePath + "sign/test.pgf", which
 * uploadPGFFile later sends. decodePGFFile works on the local copy of fileName under savePath. The
 * network methods are synchronized on the instance, so calls on one object run one at a time.
 */
package com.almetix.iappofficeserver;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;

public class iAppOfficeServer { 
	/**
	 * Server endpoint; every request method opens its connection to this address.
	 */
	private String url;   
	private String recordId;    
	/**
	 * Directory prefix joined to file names by plain concatenation, so it needs a trailing
	 * separator: "/sdcard/doc/" with "12.doc" gives "/sdcard/doc/12.doc".
	 */
	private String savePath;     
	private String fileName;  
	private String fileType;
	/**
	 * isPGF belongs to each instance: its constructor sets it to false and downloadOpen sets it,
	 * and isPGFFile reports the state of this instance's last download.
	 */
	private volatile boolean isPGF ;
	private static final String tag = "iAppOfficeServer";
	/**
	 * fileType is appended as given, so it carries its own dot: recordId "12" and fileType ".doc"
	 * give fileName "12.doc".
	 */
	public iAppOfficeServer(String url,String recordId,String fileType, String savePath) {
		this.url = url;
		this.recordId = recordId;
		this.savePath = savePath;
		this.fileType = fileType;
		this.fileName = recordId+fileType;
		isPGF = false;
	} 
	
	public boolean isPGFFile(){
		return isPGF;
	}
	
	/**
	 * Returns true and overwrites savePath + fileName with the reply body when MultipartKit
	 * reports an empty error string; otherwise logs the error and returns false. JSON and I/O
	 * failures are thrown to the caller.
	 */
	public synchronized boolean downloadOpen2015(String jsonMSg) throws Exception {
		boolean isok = true;	
		MultipartKit multipartKit = new MultipartKit(url, "utf-8");
		// Starts from an empty message so that only the fields set below are sent.
		multipartKit.msgTextClear();
		String sReq = "";
		if(TextUtils.isEmpty(jsonMSg)){//如果没有测试参数，按默认传输参数下载
			multipartKit.setMsgByName("OPTION", "LOADFILE");
			multipartKit.setMsgByName("FILENAME", this.fileName);
			multipartKit.setMsgByName("RECORDID", this.recordId);			
			sReq = multipartKit.getMessageString();
		}else{//要求修改传输参数，在本地生成MsgText
			// Throws JSONException unless jsonMSg is a JSON object; put replaces existing keys, so
			// {"OPTION":"X","USER":"a"} is sent with OPTION LOADFILE and USER a.
			JSONObject iAppServer =new JSONObject(jsonMSg);
			iAppServer.put("OPTION", "LOADFILE");
			iAppServer.put("FILENAME", this.fileName);
			iAppServer.put("RECORDID", this.recordId);
			sReq = iAppServer.toString();
		}
	
        multipartKit.addFormField("FormData", sReq);
        // The error string is read only after finish(), so the reply must be complete before
        // success is decided.
        InputStream responseInputStream = multipartKit.finish();
		String sResp = multipartKit.msgError();
		if (sResp.equals("")) {
			byte[] binResp = MultipartKit.toByteArray(responseInputStream);
			File file = new File(this.savePath + this.fileName);
			FileOutputStream output = new FileOutputStream(file);
			try {
				output.write(binResp);		 
			} finally {
				output.close();
			}
			responseInputStream.close();
			isok = true;
		} else {
			Log.d(tag, "download file fail! error:" + sResp);
			isok = false;
		}	
		multipartKit.close();
		return isok;
	}

	/**
	 * Sends the local file savePath + fileName with a SAVEFILE message that, unlike the download,
	 * also carries FILETYPE. The result is true only when msgError() is empty.
	 */
	public synchronized boolean upload2015(String jsonMsg) throws Exception {
		Log.v(tag, "upload2015:enter");
		boolean isok = true;
		MultipartKit multipartKit = new MultipartKit(url, "utf-8");
		multipartKit.msgTextClear();
		String sReq = "";
		if(TextUtils.isEmpty(jsonMsg)){
			//如果没有测试参数，按默认配置修改键值后重新传输
			multipartKit.setMsgByName("OPTION", "SAVEFILE");
			multipartKit.setMsgByName("FILENAME", this.fileName);
			multipartKit.setMsgByName("RECORDID",this.recordId);
			multipartKit.setMsgByName("FILETYPE", this.fileType);
			sReq = multipartKit.getMessageString();
		}else{//如果有测试参数，则使用参数进行传输
			JSONObject iAppServer =new JSONObject(jsonMsg);
			iAppServer.put("OPTION", "SAVEFILE");
			iAppServer.put("FILENAME", this.fileName);
			iAppServer.put("RECORDID",this.recordId);
			iAppServer.put("FILETYPE", this.fileType);
			sReq = iAppServer.toString();
		}
		Log.v(tag, "msg = "+sReq);
        multipartKit.addFormField("FormData", sReq);
		// Attaches the local copy under the part name FileData and uploads it as fileName.
		multipartKit.addFilePart("FileData", new File(this.savePath + this.fileName),this.fileName);
		// The returned reply stream is not read; success rests on msgError() alone.
		multipartKit.finish();		
		String sResp = multipartKit.msgError();
		Log.d(tag, "error:" + multipartKit.msgError());
		if (sResp.equals("")) {
			Log.d(tag, "upload file success!");
			isok = true;
		} else {
			Log.d(tag, "upload file fail1!error:" + sResp);
			isok = false;
		}
		multipartKit.close();		
		return isok;
	}
	
	/**
	 * 从服务器上获取文件，直接使用java.net进行服务器通讯；
	 * @return true : 下载成功 false : 下载失败
	 * @throws Exception
	 */
	public synchronized boolean downloadOpen() throws Exception {
		// One packet object first builds the request and, after being cleared, parses the reply.
		iMsgServer2000 msgServer = new iMsgServer2000(); 
		URL _url = new URL(this.url);
		byte[] binFileBody = null;	
		boolean isok = true;
		Log.d(tag, "download file begin");   
		HttpURLConnection httpConnection = (HttpURLConnection) _url.openConnection();
		Log.d(tag, "download file ......1");  
		httpConnection.setRequestMethod("POST");
		httpConnection.setDoInput(true); 
		httpConnection.setDoOutput(true); 
		// Method and flags are set before connect; after it only the body is written.
		httpConnection.connect();	
		Log.d(tag, "download file......2");    
		//Output msg
		OutputStream output = httpConnection.getOutputStream();  
		msgServer.SetMsgByName("DBSTEP", "DBSTEP");
		msgServer.SetMsgByName("OPTION", "LOADFILE");
		msgServer.SetMsgByName("FILENAME", this.fileName);   
		msgServer.SetMsgByName("RECORDID", this.recordId);
		       
		Log.d("aaaa", "" + msgServer.MsgTextBody());

		// The no-argument MsgVariant() gives the encoded request bytes; the overload taking bytes
		// at 164 loads a reply.
		byte[] binMsgVariant = msgServer.MsgVariant();
		//write the byte array into outputstream
		output.write(binMsgVariant, 0, binMsgVariant.length);
		output.flush();

		//Input Resp
		InputStream myInput = httpConnection.getInputStream();
		Log.d(tag, "download file......3");  
		byte[] binMsgVariantResp = readStream(myInput);
		// msgServer clear
		msgServer.MsgTextClear();
		msgServer.MsgErrorClear();
		msgServer.MsgFileClear();
		msgServer.MsgVariant(binMsgVariantResp);
        String error = msgServer.MsgError();
		if (msgServer.MsgError().equals("")) {
			binFileBody = msgServer.MsgFileBody();

			File file;
			// A PGF body is passed to FileUtil.loadFile and its raw bytes are also saved to
			// savePath + "sign/test.pgf", the path uploadPGFFile reads. Any other body goes to
			// savePath + fileName.
			if (FileUtil.isPGFBytes(binFileBody)) {
			Log.v(tag, "This is PGF file!");
			isPGF = true;
			FileUtil.loadFile(binFileBody, this.fileName, this.savePath);
			file = new File(this.savePath + "sign/test.pgf");
		} else{
			Log.v(tag, "This is not PGF file!");
			isPGF = false;
			file = new File(this.savePath + this.fileName);
			}
			// The target file is overwritten, not appended to.
			FileOutputStream myFileOutput = new FileOutputStream(file);
			try {
				myFileOutput.write(binFileBody);
			} finally {
				myFileOutput.close();
			}
			Log.d(tag, "download file success!");
			isok = true;
		} else {
			Log.d(tag, "download file fail1!" + error);
			isok = false;
		}		
       
		
		 httpConnection.disconnect();
		 return isok;
	}


	/**
	 * Header names and values are paired by index, so cookieItemValue needs at least as many
	 * entries as cookieItemName or get throws IndexOutOfBoundsException. An empty name list adds
	 * no headers.
	 */
	public synchronized boolean upload(List<String> cookieItemName, List<String> cookieItemValue) throws Exception {
		iMsgServer2000 msgServer = new iMsgServer2000();  	
		String strResp = "";
		
		URL _url = new URL(this.url);
		Log.d(tag, "upload file ready!");
		
		HttpURLConnection httpConnection = (HttpURLConnection) _url.openConnection();
		httpConnection.setRequestMethod("POST"); 
		if (!cookieItemName.isEmpty()) {
			for (int i = 0; i < cookieItemName.size(); i++)
				httpConnection.addRequestProperty(cookieItemName.get(i), cookieItemValue.get(i));
		}
		
		httpConnection.setDoInput(true);
		httpConnection.setDoOutput(true);
		httpConnection.connect();		
		OutputStream output = httpConnection.getOutputStream();
	
		//创建msg包
		msgServer.SetMsgByName("DBSTEP", "DBSTEP");
		msgServer.SetMsgByName("OPTION", "SAVEFILE");
		msgServer.SetMsgByName("FILENAME",this.fileName);
		msgServer.SetMsgByName("RECORDID", this.recordId);
		msgServer.SetMsgByName("FILETYPE", this.fileType);

	   	// The local file becomes the packet's file body, so it must exist before upload is called.
	   	msgServer.MsgFileLoad(this.savePath + this.fileName);

		byte[] binMsgVariant = msgServer.MsgVariant();
		Log.d(tag, "uoload filename: " + this.fileName);
		output.write(binMsgVariant); 	
		// The request body is closed before the reply is requested.
		output.close();
		msgServer.MsgTextClear();
		msgServer.MsgErrorClear();
		msgServer.MsgFileClear();
		//读取返回值
		InputStream myInput = httpConnection.getInputStream(); 	
		// readStream collects the whole reply, which is then parsed into msgServer.
		msgServer.MsgVariant(readStream(myInput));	
		strResp =  msgServer.MsgError();		
		Log.d(tag, "msg1" + strResp + ".");
		if (msgServer.MsgError().equals("")) { 
			Log.d(tag, "upload file success!");  
		} else {   
			Log.d(tag, "upload file fail1!");
		}
		 httpConnection.disconnect();
		 // Returns true only when the reply's error string is empty.
		 return strResp.equals("");
	} 

	/**
	 * Posts the raw bytes of savePath + fileName as the request body with no message packet, and
	 * the reply body is never read.
	 */
	public synchronized void doUpload() throws Exception {
		URL url = new URL(this.url);
		// Any failure, including one inside the block below, is printed and then thrown to the
		// caller.
		try {  

	      HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();   

	      httpConn.setRequestProperty("Cookie", ""); 
	      //设定请求的方法，默认是GET

	      httpConn.setRequestMethod("POST"); 
	      //设置是否从HttpURLConnection 输入，默认为true  
	      httpConn.setDoInput(true); 

	      //设置是否向HttpURLConnection 输出，默认为false
	      httpConn.setDoOutput(true);
	      httpConn.connect();

	      File file = new File(this.savePath + this.fileName);
	      // The nested finally blocks close the file stream, then the output stream, then
	      // disconnect, each running even when an earlier step throws.
	      try {
	        OutputStream os = httpConn.getOutputStream();    
	        try {
	          InputStream is = new FileInputStream(file);
	          try {
	            byte[] b = new byte[1024]; 
	            int i = 0;
	            // read returns -1 at end of file; each pass writes only the i bytes read, so a
	            // 2500-byte file goes out as 1024, 1024 and 452.
	            while ((i = is.read(b)) != -1) {
	              os.write(b, 0, i);
	            }
	          } finally {
	            is.close();
	          }
	        } finally {
	          os.close();
	        }
	      } finally {
	        httpConn.disconnect(); 
	      }

	    } catch (Exception e) {
	      System.out.println(e.toString());
	      throw e;
	    }		
	}

	/**
	 * Fetches url with GET and writes the body to savePath + fileName, overwriting it. The status
	 * code is printed but not checked.
	 */
	public synchronized void download() throws Exception {
		URL url = new URL(this.url);

	    HttpURLConnection conn = (HttpURLConnection) url.openConnection();

	    // The 5000 ms limit applies to connecting only, not to reading.
	    conn.setConnectTimeout(5000);

		//默认为GET，可以省略			
		conn.setRequestMethod("GET"); 

	    //向服务器端发送cookie
	    conn.setRequestProperty("Cookie", "");

	    conn.connect();

	    System.out.println("connection.getResponseCode()="
	        + conn.getResponseCode());

	    InputStream is = conn.getInputStream();
	    try {
	      FileOutputStream fos = new FileOutputStream(this.savePath + this.fileName);
	      try {
	        byte[] b = new byte[1024];

	        int i = 0;
	        while ((i = is.read(b)) != -1) {
	          fos.write(b, 0, i);
	        }
	      } finally {
	        fos.close();
	      }
	    } finally {
	      is.close();
	    }
	    conn.disconnect();
	}

	/**
	 * 上传文档文件
	 * @param moduleType 模块类型
	 * @return true : 上传成功 false : 上传失败
	 * @throws Exception
	 */
	public synchronized boolean uploadDocFileCustom(String moduleType) throws Exception {
		// Like upload, but adds the isDoc and moduleType fields and sends no extra headers. Before
		// the reply is parsed only the text part is cleared.
		iMsgServer2000 msgServer = new iMsgServer2000();
		boolean isok = true;
		URL _url = new URL(this.url);
		Log.d(tag, "upload file ready!  isDoc is true , moduleType is "+moduleType);

		HttpURLConnection httpConnection = (HttpURLConnection)_url.openConnection();
		httpConnection.setRequestMethod("POST");
		httpConnection.setDoInput(true);
		httpConnection.setDoOutput(true);
		httpConnection.setUseCaches(false);
		httpConnection.connect();

		OutputStream output = httpConnection.getOutputStream();
		msgServer.SetMsgByName("DBSTEP", "DBSTEP");
		msgServer.SetMsgByName("OPTION", "SAVEFILE");
		msgServer.SetMsgByName("FILENAME", fileName);
		msgServer.SetMsgByName("RECORDID", recordId);
		msgServer.SetMsgByName("FILETYPE", fileType);
		msgServer.SetMsgByName("isDoc", "true");
		msgServer.SetMsgByName("moduleType", moduleType);

		//--上传文件
		msgServer.MsgFileLoad(this.savePath + this.fileName);
		byte[] databytes = msgServer.MsgVariant();
		Log.d(tag, "databytes =  "+ databytes.length);
		output.write(databytes);
		output.close();

		msgServer.MsgTextClear();
		InputStream responseInputStream = httpConnection.getInputStream();
		msgServer.MsgVariant(readStream(responseInputStream));
		String sResp = msgServer.MsgError();
		Log.d(tag, "upload doc result" +sResp  + "=");
		if (sResp.equals("")) {
			Log.d(tag, "upload doc file success!");
		}else{
			Log.d(tag, "upload doc file fail1!");
			isok = false;
		}
		responseInputStream.close();
		httpConnection.disconnect();
		return isok;
	}
	/**
	 * 上传签章文件
	 * @param cookieItemName  Cookie name
	 * @param cookieItemValue Cookie value
	 * @return true : 上传成功 false : 上传失败
	 * @throws Exception
	 */
	public synchronized boolean uploadPGFFile(List<String> cookieItemName, List<String> cookieItemValue) throws Exception {
		// isok starts false and becomes true only when the reply's error string is empty. The
		// uploaded body comes from savePath + "sign/test.pgf", the file downloadOpen writes for a
		// PGF download.
		boolean isok = false; 
		iMsgServer2000 msgServer = new iMsgServer2000();  			
		String serverUrl = (this.url);
		URL _url = new URL(serverUrl);
		HttpURLConnection httpConnection = (HttpURLConnection) _url.openConnection();
		httpConnection.setRequestMethod("POST"); 

		if (!cookieItemName.isEmpty()) {
			for (int i = 0; i < cookieItemName.size(); i++)
				httpConnection.addRequestProperty(cookieItemName.get(i), cookieItemValue.get(i));
		}
			httpConnection.setDoInput(true);
			httpConnection.setDoOutput(true);
			httpConnection.setUseCaches(false);
			httpConnection.connect();		
			OutputStream output = httpConnection.getOutputStream();
			//创建msg包
			msgServer.SetMsgByName("DBSTEP", "DBSTEP");
			msgServer.SetMsgByName("OPTION", "SAVEFILE");
			msgServer.SetMsgByName("FILENAME",this.fileName);
			msgServer.SetMsgByName("RECORDID", this.recordId);
			msgServer.SetMsgByName("FILETYPE", this.fileType);

			// This fixed path is shared with downloadOpen, so a PGF download must have been made
			// first for the file to be present.
			msgServer.MsgFileLoad(this.savePath + "sign/test.pgf");
			output.write(msgServer.MsgVariant());
			output.close();

			msgServer.MsgTextClear();
			msgServer.MsgErrorClear();
			msgServer.MsgFileClear();

			InputStream responseInputStream = httpConnection.getInputStream();
			msgServer.MsgVariant(readStream(responseInputStream));
			String sResp = msgServer.MsgError();
			Log.d(tag, "upload pgf result" +sResp  + "=");
			if (sResp.equals("")) {				
				Log.d(tag, "upload pgf file success!");  
				isok = true;
			} else {   
				Log.d(tag, "upload pgf file fail1!");
			}
			responseInputStream.close();
			httpConnection.disconnect();
			msgServer.MsgTextClear();
			msgServer.MsgErrorClear();
			msgServer.MsgFileClear();
		return isok;
	} 
	
	/**
     *解码PGF文件，生成文档   
     */
	public void decodePGFFile() {
		// The FileUtil is given savePath and savePath + "sign/" as its directories, and its cached
		// files are deleted before decoding starts.
		FileUtil fileUtil = new FileUtil();
		fileUtil.setDir(this.savePath, this.savePath+"sign/");
		// clear cache files
		fileUtil.deleteAllFiles();
		// I/O failures are printed and swallowed, so the caller gets no signal that decoding
		// failed.
		try {
			fileUtil.setIsPageInfoDecoded(true);
			fileUtil.decodeFile(this.fileName);
			String savefilename ="";
			String filetype = fileUtil.getFileType();
			// Reads the whole local copy of fileName into memory.
			byte[] binBytes = readStream(new FileInputStream(this.savePath + this.fileName));
			// Derives the output name from the last path segment of fileName with its extension
			// replaced, e.g. "a/b/12.pgf" or "12.pgf" becomes "12" + filetype. If fileName has no
			// '.', savefilename stays "".
			if(this.fileName.indexOf(".") != -1){
				if(this.fileName.indexOf("/") != -1)
					savefilename = this.fileName.substring(this.fileName.lastIndexOf("/") + 1, this.fileName.lastIndexOf("."))
							 + filetype;
				else if(this.fileName.indexOf("\\") != -1)
					savefilename = this.fileName.substring(this.fileName.lastIndexOf("\\") + 1, this.fileName.lastIndexOf("."))
							 + filetype;
				else
					savefilename = this.fileName.substring(0, this.fileName.lastIndexOf("."))
							 + filetype;
			}
			// Writes binBytes to savePath under the derived savefilename.
			FileUtil.loadFile(binBytes, savefilename, this.savePath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    
	}

	 /**
	  * Reads the stream to its end in 1024-byte chunks, closes it and returns every byte read. The
	  * whole body is held in memory, and each iMsgServer2000 reply passes through here.
	  */
	 private byte[] readStream(InputStream inStream) throws IOException { 
	       byte[] buffer = new byte[1024]; 
	       int len = -1;   
	       ByteArrayOutputStream outStream = new ByteArrayOutputStream(); 
	       while ((len = inStream.read(buffer)) != -1) { 
	           outStream.write(buffer, 0, len); 
	       }  
	       inStream.read(buffer);
	       inStream.close();      
	       return outStream.toByteArray(); 
	   } 
}
