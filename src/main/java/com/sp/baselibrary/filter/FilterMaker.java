/*
 * Turns a list of filter descriptions into a vertical form of input rows, and later collects what
 * was entered as request parameters. getView reads each entity's type, builds the matching Filter
 * subclass, keeps it in lstFilters and adds its row to the layout. getValues then asks every kept
 * filter for its current value under its parameter name. getView must therefore run before
 * getValues, and the collected values change only as the user works the rows.
 */
package com.sp.baselibrary.filter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sp.baselibrary.entity.FilterEntity;
import com.sp.baselibrary.filter.filterclass.Filter;
import com.sp.baselibrary.filter.filterclass.PeriodFilter;
import com.sp.baselibrary.filter.filterclass.TextFilter;
import com.sp.baselibrary.filter.filterclass.TimeFilter;
import com.sp.baselibrary.filter.filterclass.TypeFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterMaker {
    private List<FilterEntity> lstFilterData;
    private Activity acty;

    /**
     * Filled only by getView and read by getValues, so it stays empty until the form is built, and
     * each further getView call appends another set of filters.
     */
    private List<Filter> lstFilters = new ArrayList<>();

    /**
     * Matched against FilterEntity.getType() in getView; an entity whose type is not one of these
     * four gets no row and no filter.
     */
    public static final String FILTER_TYPE_TIME = "time";
    public static final String FILTER_TYPE_TEXT = "text";
    public static final String FILTER_TYPE_PERIOD = "period";
    public static final String FILTER_TYPE_TYPE = "type";

    /**
     * Year, month and date choose the picker type in getPickType; number makes TextFilter accept
     * digits only.
     */
    public static final String FILTER_SUBTYPE_YEAR = "year";
    public static final String FILTER_SUBTYPE_MONTH = "month";
    public static final String FILTER_SUBTYPE_DATE = "date";
    public static final String FILTER_SUBTYPE_TEXT = "text";
    public static final String FILTER_SUBTYPE_NUMBER = "number";

    public FilterMaker(Activity acty, List<FilterEntity> lstFilterData){
        this.acty = acty;
        this.lstFilterData = lstFilterData;
    }

    public View getView(){
        LinearLayout layout = new LinearLayout(acty);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(params);
        for (FilterEntity filterEntity : lstFilterData) {
            Filter filter = null;
            // A switch on a String throws NullPointerException when an entity's type is null.
            switch (filterEntity.getType()){
                case FILTER_TYPE_TIME:
                    filter = new TimeFilter(acty, filterEntity.getParamName(),
                            getPickType(filterEntity.getSubType()), filterEntity.getParamTitle());
                    lstFilters.add(filter);
                    // Each row is added at full width and a fixed height of 100 pixels, replacing
                    // whatever layout params the filter set on its own view.
                    layout.addView(filter.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                    break;
                case FILTER_TYPE_PERIOD:
                    filter = new PeriodFilter(acty, filterEntity.getParamName(),
                            getPickType(filterEntity.getSubType()), filterEntity.getParamTitle());
                    lstFilters.add(filter);
                    layout.addView(filter.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                    break;
                case FILTER_TYPE_TEXT:
                    // Text and type filters take the whole entity, since they read the title, the
                    // sub type and, for type filters, the item map from it.
                    filter = new TextFilter(acty, filterEntity.getParamName(), filterEntity);
                    lstFilters.add(filter);
                    layout.addView(filter.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                    break;
                case FILTER_TYPE_TYPE:
                    filter = new TypeFilter(acty, filterEntity.getParamName(), filterEntity);
                    lstFilters.add(filter);
                    layout.addView(filter.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                    break;
            }
        }
        return layout;
    }

    // Maps a filter sub type to the picker type: 1 = year, 3 = year and month, 7 = full date
    private int getPickType(String type) {
        // Example: sub type month yields 3, which TimeFilter and PeriodFilter format as yyyy-MM.
        // Any other sub type yields 0, for which their values come out as empty strings.
        switch (type){
            case FILTER_SUBTYPE_YEAR:
                return 1;
            case FILTER_SUBTYPE_MONTH:
                return 3;
            case FILTER_SUBTYPE_DATE:
                return 7;
        }
        return 0;
    }

    public Map<String, String> getValues(){
        Map<String, String> params = new HashMap<>();
        for (Filter filter : lstFilters) {
            // A filter with nothing entered puts an empty string into the map, or null for
            // TypeFilter. When two filters share a param name, HashMap keeps only the later one's
            // value.
            params.put(filter.getParamName(), filter.getValue());
        }
        return params;
    }
}
