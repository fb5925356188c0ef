/*
 * Shows two contract figures for a project, labelled 合同报量 and 合同支付. They appear as a central
 * progress ring, a two-ring chart and percentage texts, and tapping a row opens a detailed data
 * list. init sets up the spinner, reads the project number and sends one report request.
 * handleData stores the returned figures in fields that drawRing reads, so switching the spinner
 * only changes which stored figure is drawn and sends no new request. Tapping either summary row
 * opens CommonDataListActivity with a table request, filtered by project number when one is set.
 */
package com.sp.baselibrary.qzgt.fragment.report.general.agreement.analyse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ldoublem.ringPregressLibrary.Ring;
import com.ldoublem.ringPregressLibrary.RingProgress;
import com.sp.baselibrary.R;
import com.sp.baselibrary.activity.BaseFragment;
import com.sp.baselibrary.activity.CommonDataListActivity;
import com.sp.baselibrary.customview.RoundProgressBar;
import com.sp.baselibrary.entity.ResEnv;
import com.sp.baselibrary.entity.TableListEntity;
import com.sp.baselibrary.qzgt.net.BaseHttpRequestUtilInApp;
import com.sp.baselibrary.tools.CommonTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AgreementAnalysePayFragment extends BaseFragment {
    /**
     * Lets the spinner listener ignore the first selection callback, which arrives after the
     * adapter is set, so the first draw comes only from handleData.
     */
    private boolean isInit = true;

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.rpbTotal)
    RoundProgressBar rpbTotal;
    @BindView(R.id.tvMoneyLab)
    TextView tvMoneyLab;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.ringp)
    RingProgress ringp;
    @BindView(R.id.tvPercent1)
    TextView tvPercent1;
    @BindView(R.id.tvPercent2)
    TextView tvPercent2;
    @BindView(R.id.tvRelaPercentage)
    TextView tvRelaPercentage;
    @BindView(R.id.llBaoLiang)
    LinearLayout llBaoLiang;
    @BindView(R.id.llPay)
    LinearLayout llPay;

    private Map<String, Object> options;
    private final int index = 5;
    private final String number = "1";
    private final String condition = "";
    private String prjNumber = "";
    /**
     * 0 makes drawRing show the 报量 figure; any other spinner position shows the payment figure.
     */
    private int currentType = 0;
    /**
     * Parsed from options: sum from attr1, zhifu from attr2, baoliang from attr4. All three are
     * reset to 0 when the response has no options.
     */
    private float sum = 0, baoliang = 0, zhifu = 0;
    /**
     * The raw attr2 and attr4 texts, shown in tvMoney without parsing; they keep their earlier
     * values when a response has no options.
     */
    private String baoliangStr = "", zhifuStr = "";

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report_agreement_pay, container, false);
    }

    @Override
    protected void init() {
        initSpinner();

        // Without arguments, prjNumber stays empty and the request condition is just ":".
        if (getArguments()!=null) {
            prjNumber = getArguments().getString("prjNumber");
        }

        // Uses the fixed report index 5 and type "3"; the condition is ":" plus the project
        // number, for example ":P01". On failure only a snackbar is shown, and the figures keep
        // their zero defaults.
        BaseHttpRequestUtilInApp.projectHomeReport(index, "3", ":"+prjNumber,
                new BaseHttpRequestUtilInApp.SuccessCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        handleData((ResEnv) object);
                    }

                }, new BaseHttpRequestUtilInApp.FailCallback() {
                    @Override
                    public void onFail(String errMsg) {
                        showSnackbarLong(errMsg);
                    }
                }, acty);
    }

    private void handleData(ResEnv<String> resEnv) {
        options = resEnv.getOptions();
        if (options != null) {
            sum = CommonTools.string2Float(getShowText(options, "attr1"));
            zhifu = CommonTools.string2Float(getShowText(options, "attr2"));
            baoliang = CommonTools.string2Float(getShowText(options, "attr4"));

            zhifuStr = getShowText(options, "attr2");
            baoliangStr = getShowText(options, "attr4");
        } else {
            baoliang = 0;
            zhifu = 0;
            sum = 0;
        }

        // Draws the central ring for the current spinner choice before the two-ring chart is
        // filled.
        drawRing();

        ringp.setDrawBg(true, Color.rgb(168, 168, 168));
        // Whole-number share of the total, truncated: a sum of 200 and zhifu of 50 give 25. A sum
        // of zero or less gives 0 instead of dividing.
        int percent1 = (int) (sum > 0 ? (zhifu * 100 / sum) : 0);
        //2.创建一个Ring对象设置属性
        Ring r1 = new Ring(percent1, "", "", getResources().getColor(R.color.project_report_color1), getResources().getColor(R.color.project_report_color1));
        int percent2 = (int) (sum > 0 ? (baoliang * 100 / sum) : 0);
        Ring r2 = new Ring(percent2, "", "", getResources().getColor(R.color.project_report_color10), getResources().getColor(R.color.project_report_color10));
        List<Ring> rings = new ArrayList<>();//3.加载到集合
        rings.add(r1);
        rings.add(r2);
        ringp.setData(rings, 1000);//5.在RingProgress中设置集合数组，设置动画时间

        tvPercent1.setText(getShowText(options, "attr5"));
        tvPercent2.setText(getShowText(options, "attr3"));
        // Payment as a percentage of baoliang with two decimals; for example, zhifu 50 and
        // baoliang 80 give "62.50%". The result is 0 when baoliang is 0.
        tvRelaPercentage.setText(String.format(Locale.getDefault(), "%.2f%%", baoliang != 0 ? (zhifu * 100 / baoliang) : 0));
    }

    private void initSpinner() {
        final String[] stringsAgreement = getResources().getStringArray(R.array.spinner_str_agreement_pay);

        ArrayAdapter<String> baSpinner = new ArrayAdapter<>(acty, R.layout.item_spinner_condition_item, stringsAgreement);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 4.1才有此方法
            spinner.setDropDownVerticalOffset((int) acty.getResources().getDimension(R.dimen.spinner_normal_height));
        }

        spinner.setAdapter(baSpinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // On the first callback currentType keeps its default of 0, which matches the
                // first spinner entry.
                if (isInit) {
                    isInit = false;
                } else {
                    currentType = position;

                    //根据选择条件重新绘制
                    drawRing();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fills the label, the amount and the central ring from the stored fields. The ring's maximum
     * is sum, and its progress is baoliang or zhifu depending on currentType.
     */
    private void drawRing() {
        if (currentType==0) {
            tvMoneyLab.setText("合同报量");
            tvMoney.setText(baoliangStr);

            String mCenterText = getShowText(options, "attr5") + "\n合同报量比";
            // Split point for the two text sizes: text before the first "." is drawn at 6x and the
            // rest at 3x. For "12.5\n合同报量比" the split is at 2, so "12" is large while ".5" and the
            // caption are small.
            int defaultCenterTextSize = mCenterText.indexOf(".");
            if (defaultCenterTextSize < 0) {
                // With no decimal point the whole number is enlarged; "12\n..." splits at the
                // newline, index 2.
                defaultCenterTextSize = mCenterText.indexOf("\n");
            }

            SpannableString s = new SpannableString(mCenterText);
            s.setSpan(new RelativeSizeSpan(6f), 0, defaultCenterTextSize, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            s.setSpan(new RelativeSizeSpan(3f), defaultCenterTextSize, mCenterText.length(), 0);
            rpbTotal.setProgress(s);
            rpbTotal.setMax(sum);
            rpbTotal.setProgress(baoliang);
        } else {
            tvMoneyLab.setText("合同支付");
            tvMoney.setText(zhifuStr);

            // Same split as in the branch above, but using the attr3 text and the payment caption.
            String mCenterText = getShowText(options, "attr3") + "\n合同支付比";
            int defaultCenterTextSize = mCenterText.indexOf(".");
            if (defaultCenterTextSize < 0) {
                defaultCenterTextSize = mCenterText.indexOf("\n");
            }

            SpannableString s = new SpannableString(mCenterText);
            s.setSpan(new RelativeSizeSpan(6f), 0, defaultCenterTextSize, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            s.setSpan(new RelativeSizeSpan(3f), defaultCenterTextSize, mCenterText.length(), 0);
            rpbTotal.setProgress(s);
            rpbTotal.setMax(sum);
            rpbTotal.setProgress(zhifu);
        }
    }

    /**
     * Both rows open the same list activity; only the table id, the filter column and the title
     * differ.
     */
    @OnClick({R.id.llBaoLiang, R.id.llPay})
    public void onViewClicked(View view) {
        Intent intent = new Intent(acty, CommonDataListActivity.class);
        TableListEntity.Request request = new TableListEntity.Request();
        int id = view.getId();
        if (id == R.id.llBaoLiang) {
            request.setTableid("施工进度计额主表");
            if (!TextUtils.isEmpty(prjNumber)) {
                // The filter is added only when a project number is known; otherwise the request
                // carries no condition.
                request.setCondition("PProjectNo = '" + prjNumber + "'");
            }
            intent.putExtra("request", request);
            intent.putExtra("title", "工程报量");
            startActivity(intent);
        } else if (id == R.id.llPay) {
            request.setTableid("合同付款明细");
            if (!TextUtils.isEmpty(prjNumber)) {
                request.setCondition("field2 = '" + prjNumber + "'");
            }
            intent.putExtra("request", request);
            intent.putExtra("title", "工程支付");
            startActivity(intent);
        }
    }
}
