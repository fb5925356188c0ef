/** Stand-in for the Baidu map SDK (not served): base of search results; the stand-in's searches find nothing (RESULT_NOT_FOUND). */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
