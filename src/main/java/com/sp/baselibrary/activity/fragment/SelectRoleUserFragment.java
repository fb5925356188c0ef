/*
 * Shows a list of users, roles or groups to pick from, with the loader chosen in initData by the
 * type read from the arguments. Entries come from the selectable list passed in the arguments or,
 * when that list is missing or empty, from a getusername_g2 server query sent with keyword and
 * idType. Each entry is wrapped as a MySectionEntity inside a StickyHeadEntity with an empty
 * header string. The adapter is built only once. It receives the frozen-record map, the
 * checked-record map and the click listener, so callers should use the setters before the first
 * load. Later loads only hand the two maps to the adapter again and refresh it.
 */
package com.sp.baselibrary.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sp.baselibrary.R;
import com.sp.baselibrary.adapter.RoleUserSelectAdapter;
import com.sp.baselibrary.entity.CommonNameAndIdEntity;
import com.sp.baselibrary.entity.MySectionEntity;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.StickyHeadEntity;
import com.sp.baselibrary.net.BaseHttpRequestUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 角色、用户/群组选择 fragment
 */
@Deprecated
public class SelectRoleUserFragment extends BaseListFragment {

    /**
     * Values for ARG_TYPE that initData dispatches on; any other value, including the 0 that
     * getInt returns when the key is absent, loads nothing.
     */
    public static final int TYPE_USER = 1;
    public static final int TYPE_ROLE = 2;
    public static final int TYPE_GROUP = 3;

    /**
     * Bundle keys that init reads; callers put these into the fragment's arguments before it is
     * shown.
     */
    public static final String ARG_TYPE = "type";
    public static final String ARG_ISMULTY = "isMulty";
    public static final String ARG_SELECTABLEUSERS = "selectableUsers";


    /**
     * Search text sent as the first argument of the getusername_g2 query.
     */
    private String keyword;


    private int type;
    private RoleUserSelectAdapter.MyOnItemClickListener listener;

    /**
     * Entries the adapter is given as frozen; stays null until setMapFreezedRecords is called, and
     * the adapter is then handed null.
     */
    private LinkedHashMap<String, MySectionEntity> mapFreezedRecords;
    /**
     * Checked entries keyed by string; created up front and refilled in place by
     * setMapCheckRecords rather than replaced.
     */
    private LinkedHashMap<String, MySectionEntity> mapCheckRecords = new LinkedHashMap<>();
    /**
     * Names of the checked entries, in the map's insertion order; rebuilt on each
     * setMapCheckRecords call.
     */
    private List<String> lstSelectedNames = new ArrayList<>();
    /**
     * Sent with the server query as its second argument; empty unless setIdType is called first.
     */
    private String idType = "";

    /**
     * The default of true is always overwritten in init, and Bundle.getBoolean returns false when
     * ARG_ISMULTY is missing.
     */
    private boolean isMulty = true;
    /**
     * When non-null and non-empty, each loader uses this list and makes no server request.
     */
    private List<CommonNameAndIdEntity> lstSelectableUsers;


    @Override
    protected void init() {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle.
        type = getArguments().getInt(ARG_TYPE);
        isMulty = getArguments().getBoolean(ARG_ISMULTY);
        lstSelectableUsers = getArguments().getParcelableArrayList(ARG_SELECTABLEUSERS);

        // Fields are filled before the base initialisation runs, so any loading it starts already
        // sees type, isMulty and the selectable list.
        super.init();
    }

    @Override
    protected void initData(int page) {

        // The page argument is ignored, because every loader shows the whole list at once with
        // load-more turned off.
        switch (type) {
            case TYPE_USER:
                loadUser();
                break;
            case TYPE_ROLE:
                loadRole();
                break;
            case TYPE_GROUP:
                loadGroup();
                break;
        }
    }


    /**
     * Builds the adapter on the first call, either from lstSelectableUsers or from the server
     * reply. Once the adapter exists, a call only passes the current maps to it again and redraws.
     */
    private void loadUser() {

        if (adapter == null) {

            // A preset list takes priority; for example, three passed entries give three rows and
            // no network call.
            if (lstSelectableUsers != null && lstSelectableUsers.size() != 0) {

                List<MySectionEntity> sectionEntityList = new ArrayList<>();
                List<StickyHeadEntity<MySectionEntity>> mListData = new ArrayList<>();


                // One row per entry, each wrapped with the same empty header, so no section
                // headings separate them.
                for (CommonNameAndIdEntity entity : lstSelectableUsers) {
                    MySectionEntity mySectionEntity = new MySectionEntity(entity);
                    sectionEntityList.add(mySectionEntity);
                    mListData.add(new StickyHeadEntity(mySectionEntity, 1, ""));
                }

                // Multi-select follows isMulty; the listener must already be set, because the
                // refresh branch below never passes it again.
                adapter = new RoleUserSelectAdapter(getActivity(), "", mListData, isMulty);
                // The full list is shown at once, so paging is turned off.
                adapter.setEnableLoadMore(false);
                ((RoleUserSelectAdapter) adapter).setMyOnItemClickListener(listener);
                ((RoleUserSelectAdapter) adapter).setMapFreezeRecords(mapFreezedRecords);
                ((RoleUserSelectAdapter) adapter).setMapCheckedRecords(mapCheckRecords);
                rvList.setAdapter(adapter);


            } else {
                // Asynchronous: the adapter stays null until onSuccess runs, so a second load
                // before the reply arrives sends another request.
                BaseHttpRequestUtil.getusername_g2(keyword, idType, 0, new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {

                        // The reply is cast to ResEnv and its content to a list of name/id
                        // entries; a reply of another shape throws ClassCastException.
                        ResEnv tmpEntity = (ResEnv) resObj;

                        // A null or empty content list leaves the adapter null, so the next
                        // initData call queries the server again.
                        if (tmpEntity.getContent() != null && ((List) tmpEntity.getContent()).size() > 0) {
                            List<CommonNameAndIdEntity> content = (List<CommonNameAndIdEntity>) tmpEntity.getContent();

                            List<MySectionEntity> sectionEntityList = new ArrayList<>();
                            List<StickyHeadEntity<MySectionEntity>> mListData = new ArrayList<>();

                            for (CommonNameAndIdEntity entity : content) {
                                MySectionEntity mySectionEntity = new MySectionEntity(entity);
                                sectionEntityList.add(mySectionEntity);
                                mListData.add(new StickyHeadEntity(mySectionEntity, 1, ""));
                            }

                            adapter = new RoleUserSelectAdapter(getActivity(), "", mListData, isMulty);
                            adapter.setEnableLoadMore(false);
                            ((RoleUserSelectAdapter) adapter).setMapFreezeRecords(mapFreezedRecords);
                            ((RoleUserSelectAdapter) adapter).setMapCheckedRecords(mapCheckRecords);
                            ((RoleUserSelectAdapter) adapter).setMyOnItemClickListener(listener);
                            rvList.setAdapter(adapter);
                        } else {
                            // No rows to show, so the user gets a short notice instead of an empty
                            // list.
                            showSnackbarShort("用户列表为空，请联系管理员");

                        }
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String errorMsg) {
                        // Failure shows the server or network error text and creates no adapter.
                        showToastLong(errorMsg);
                    }
                }, getContext());
            }

        } else {

            ((RoleUserSelectAdapter) adapter).setMapFreezeRecords(mapFreezedRecords);
            ((RoleUserSelectAdapter) adapter).setMapCheckedRecords(mapCheckRecords);
            // The maps are passed again because setMapFreezedRecords creates a new map when the
            // field was null; without this, an adapter built earlier could still hold null.
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Follows the same steps as loadUser: a preset list or the getusername_g2 query builds the
     * adapter once, and later calls refresh the maps.
     */
    private void loadRole() {
        if (adapter == null) {
            if (lstSelectableUsers != null && lstSelectableUsers.size() != 0) {


                List<MySectionEntity> sectionEntityList = new ArrayList<>();
                List<StickyHeadEntity<MySectionEntity>> mListData = new ArrayList<>();


                for (CommonNameAndIdEntity entity : lstSelectableUsers) {
                    MySectionEntity mySectionEntity = new MySectionEntity(entity);
                    sectionEntityList.add(mySectionEntity);
                    mListData.add(new StickyHeadEntity(mySectionEntity, 1, ""));
                }

                adapter = new RoleUserSelectAdapter(getActivity(), "", mListData, isMulty);
                adapter.setEnableLoadMore(false);
                ((RoleUserSelectAdapter) adapter).setMyOnItemClickListener(listener);
                ((RoleUserSelectAdapter) adapter).setMapFreezeRecords(mapFreezedRecords);
                ((RoleUserSelectAdapter) adapter).setMapCheckedRecords(mapCheckRecords);
                rvList.setAdapter(adapter);
            } else {
                // The server path uses the same query and arguments as the user loader.
                BaseHttpRequestUtil.getusername_g2(keyword, idType, 0, new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {

                        ResEnv tmpEntity = (ResEnv) resObj;

                        if (tmpEntity.getContent() != null && ((List) tmpEntity.getContent()).size() > 0) {
                            List<CommonNameAndIdEntity> content = (List<CommonNameAndIdEntity>) tmpEntity.getContent();

                            List<MySectionEntity> sectionEntityList = new ArrayList<>();

                            List<StickyHeadEntity<MySectionEntity>> mListData = new ArrayList<>();


                            for (CommonNameAndIdEntity entity : content) {
                                MySectionEntity mySectionEntity = new MySectionEntity(entity);
                                sectionEntityList.add(mySectionEntity);
                                mListData.add(new StickyHeadEntity(mySectionEntity, 1, ""));
                            }

                            adapter = new RoleUserSelectAdapter(getActivity(), "", mListData, isMulty);
                            adapter.setEnableLoadMore(false);
                            ((RoleUserSelectAdapter) adapter).setMapFreezeRecords(mapFreezedRecords);
                            ((RoleUserSelectAdapter) adapter).setMapCheckedRecords(mapCheckRecords);
                            ((RoleUserSelectAdapter) adapter).setMyOnItemClickListener(listener);
                            rvList.setAdapter(adapter);

                        } else {

                            // Empty reply: notice only, and the adapter stays null so a later load
                            // retries.
                            showSnackbarShort("用户列表为空，请联系管理员");
                        }
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String errorMsg) {
                        showToastLong(errorMsg);
                    }
                }, getContext());
            }
        } else {
            ((RoleUserSelectAdapter) adapter).setMapFreezeRecords(mapFreezedRecords);
            ((RoleUserSelectAdapter) adapter).setMapCheckedRecords(mapCheckRecords);
            // Existing adapter: passes the current frozen and checked maps again, then redraws.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Follows the same steps as loadUser and loadRole, including the same getusername_g2 fallback
     * and empty-list notice.
     */
    private void loadGroup() {
        if (adapter == null) {
            if (lstSelectableUsers != null && lstSelectableUsers.size() != 0) {
                List<MySectionEntity> sectionEntityList = new ArrayList<>();
                List<StickyHeadEntity<MySectionEntity>> mListData = new ArrayList<>();

                for (CommonNameAndIdEntity entity : lstSelectableUsers) {
                    MySectionEntity mySectionEntity = new MySectionEntity(entity);
                    sectionEntityList.add(mySectionEntity);
                    mListData.add(new StickyHeadEntity(mySectionEntity, 1, ""));
                }

                adapter = new RoleUserSelectAdapter(getActivity(), "", mListData, isMulty);
                adapter.setEnableLoadMore(false);
                ((RoleUserSelectAdapter) adapter).setMyOnItemClickListener(listener);
                ((RoleUserSelectAdapter) adapter).setMapFreezeRecords(mapFreezedRecords);
                ((RoleUserSelectAdapter) adapter).setMapCheckedRecords(mapCheckRecords);
                rvList.setAdapter(adapter);
            } else {
                BaseHttpRequestUtil.getusername_g2(keyword, idType, 0, new BaseHttpRequestUtil.SuccessCallback() {
                    @Override
                    public void onSuccess(Object resObj) {

                        ResEnv tmpEntity = (ResEnv) resObj;

                        if (tmpEntity.getContent() != null && ((List) tmpEntity.getContent()).size() > 0) {

                            List<CommonNameAndIdEntity> content = (List<CommonNameAndIdEntity>) tmpEntity.getContent();

                            List<MySectionEntity> sectionEntityList = new ArrayList<>();
                            List<StickyHeadEntity<MySectionEntity>> mListData = new ArrayList<>();

                            for (CommonNameAndIdEntity entity : content) {
                                MySectionEntity mySectionEntity = new MySectionEntity(entity);
                                sectionEntityList.add(mySectionEntity);
                                mListData.add(new StickyHeadEntity(mySectionEntity, 1, ""));
                            }

                            adapter = new RoleUserSelectAdapter(getActivity(), "", mListData, isMulty);
                            adapter.setEnableLoadMore(false);
                            ((RoleUserSelectAdapter) adapter).setMapFreezeRecords(mapFreezedRecords);
                            ((RoleUserSelectAdapter) adapter).setMapCheckedRecords(mapCheckRecords);
                            ((RoleUserSelectAdapter) adapter).setMyOnItemClickListener(listener);
                            rvList.setAdapter(adapter);

                        } else {

                            showSnackbarShort("用户列表为空，请联系管理员");
                        }
                    }
                }, new BaseHttpRequestUtil.FailCallback() {
                    @Override
                    public void onFail(String errorMsg) {
                        showToastLong(errorMsg);
                    }
                }, getContext());
            }
        } else {
            ((RoleUserSelectAdapter) adapter).setMapFreezeRecords(mapFreezedRecords);
            ((RoleUserSelectAdapter) adapter).setMapCheckedRecords(mapCheckRecords);
            // Existing adapter: the listener is not passed again, so it must be set before the
            // first load.
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * Copies the given entries into this fragment's own map, so later changes to the caller's map
     * are not seen. A null argument throws NullPointerException from putAll.
     */
    public void setMapFreezedRecords(LinkedHashMap<String, MySectionEntity> mapFreezedRecords) {

        if (this.mapFreezedRecords == null) {
            this.mapFreezedRecords = new LinkedHashMap<>();
        } else {
            this.mapFreezedRecords.clear();
        }

        this.mapFreezedRecords.putAll(mapFreezedRecords);
    }

    /**
     * Replaces the checked entries and rebuilds the name list in map order; for example, entries
     * with names "A" then "B" give ["A", "B"]. A null argument throws from putAll.
     */
    public void setMapCheckRecords(LinkedHashMap<String, MySectionEntity> mapCheckRecords) {

        if (this.mapCheckRecords == null) {
            this.mapCheckRecords = new LinkedHashMap<>();
        } else {
            this.mapCheckRecords.clear();
        }
        lstSelectedNames.clear();
        this.mapCheckRecords.putAll(mapCheckRecords);

        Iterator<MySectionEntity> iter = mapCheckRecords.values().iterator();
        StringBuffer strbfSelectedRoleUsers = new StringBuffer();

        while (iter.hasNext()) {
            MySectionEntity tmpEntity = iter.next();
            lstSelectedNames.add(tmpEntity.getName());
            strbfSelectedRoleUsers.append(tmpEntity.getName());
            strbfSelectedRoleUsers.append(",");
        }

    }

    /**
     * Only affects server queries sent after this call.
     */
    public void setIdType(String idType) {
        this.idType = idType;
    }

    /**
     * Uses the sticky-header list layout, which the base list fragment binds to rvList.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_list_with_sticky_header, container, false);
    }

    /**
     * Must be called before the adapter is built; afterwards the adapter keeps the listener it was
     * given.
     */
    public void setListener(RoleUserSelectAdapter.MyOnItemClickListener listener) {
        this.listener = listener;
    }

}
