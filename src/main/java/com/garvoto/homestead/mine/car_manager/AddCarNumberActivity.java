/*
 * Lets the user enter a licence plate on a custom on-screen keyboard, choose the plate kind, and
 * submit it together with either a bound parking space or a visit time, depending on the car_type
 * extra. Key presses from both keyboard widgets go through one shared listener that edits the
 * plate field; every text change then passes a watcher that uppercases letters and calls
 * updateCarNumberInput, which picks the keyboard by text length and sets inputtingCarNum. The
 * chosen plate kind fixes the number of character cells through carNumberLength and
 * updateInputSpaces. For types 2 and 3 the parking list is requested at start, and the add button
 * waits until requestSuccess has stored it; a successful add returns the plate info to the caller
 * and finishes.
 */
package com.garvoto.homestead.mine.car_manager;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.interfaces.IPickerViewData;
import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseSchemeActivity;
import com.garvoto.homestead.bean.ParkingBean;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.mine.car_manager.presenter.CarManagerPresenterImpl;
import com.garvoto.homestead.mine.car_manager.view.CarManagerView;
import com.garvoto.homestead.widget.CustomInputLayout;
import com.garvoto.homestead.widget.DropChooseParking;
import com.garvoto.homestead.widget.DropDownPopupWindow;
import com.garvoto.homestead.widget.DropStringList;
import com.garvoto.homestead.widget.FixedInputText;
import com.garvoto.homestead.widget.SelectableInputItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AddCarNumberActivity
        extends BaseSchemeActivity<CarManagerPresenterImpl> implements CarManagerView {
    DropStringList d_select_card_type;
    FixedInputText et_car_num_input;
    EditText et_remarks_input;
    CustomInputLayout il_input_layout;
    CustomInputLayout il_input_letter;
    RelativeLayout rl_custom_input;
    LinearLayout ll_input_number;
    LinearLayout ll_select_parking;
    DropChooseParking d_select_parking;
    LinearLayout ll_select_time;
    SelectableInputItem d_select_time;
    /**
     * The same pattern formats the picker result into the time row and parses it back to seed the
     * picker, so both directions must agree.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * True once the plate has two or more characters or the field itself was tapped; then keyboard
     * keys append instead of replacing everything after the first character.
     */
    private boolean inputtingCarNum = false;
    /**
     * Overwritten from the car_type extra in initView; type 1 asks for a visit time, types 2 and 3
     * bind a parking space.
     */
    private int carType = 1;
    private List<ParkingBean> parkingBeanList;
    /**
     * Set only when the parking list arrives in requestSuccess; until then the add button refuses
     * the parking types.
     */
    private boolean parkingListRequested = false;
    /**
     * Maps each plate kind name shown in the drop-down to its character count; insertion order
     * gives the drop-down order.
     */
    private Map<String, Integer> carNumberLength;

    @Override
    public int setLayoutId() {
        return R.layout.activity_add_car_number;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("添加车牌");
        mPresenter = new CarManagerPresenterImpl(this);
        // A missing extra yields 0, which matches none of the cases below, so neither the time row
        // nor the parking request is set up.
        carType = getIntent().getIntExtra("car_type", 0);
        et_car_num_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uppercases from the first lowercase letter to the end in one replace, e.g. "京ab"
                // becomes "京AB" with i = 1; the replace fires this watcher again, which then finds
                // no lowercase and only refreshes the keyboards.
                int len = editable == null ? 0 : editable.length();
                for (int i = 0; i < len; i++) {
                    char c = editable.charAt(i);
                    if (c >= 'a' && c <= 'z') {
                        editable.replace(i, editable.length(), editable.toString().substring(i).toUpperCase());
                        break;
                    }
                }
                updateCarNumberInput();
            }
        });
        // One listener serves both keyboards; what a key does depends on which keyboard is showing
        // and on inputtingCarNum.
        CustomInputLayout.IOnInputText inputText = new CustomInputLayout.IOnInputText() {
            @Override
            public void onInputText(CharSequence text) {
                CharSequence cs = et_car_num_input.getText();
                switch (text.toString()) {
                    case "删除":
                        // Delete on an empty field in appending mode only clears the flag: the
                        // recursive call then finds the flag false and no text, so neither branch
                        // edits anything.
                        if (inputtingCarNum && cs.length() == 0) {
                            inputtingCarNum = false;
                            onInputText(text);
                        } else if (cs.length() > 0) {
                            cs = cs.subSequence(0, cs.length() - 1);
                            et_car_num_input.setText(cs);
                        }
                        break;
                    default:
                        // With the first-character keyboard hidden, a key either appends or,
                        // outside appending mode, keeps the first character and replaces the rest:
                        // "京" plus "A" gives "京A", and "京X" plus "A" also gives "京A".
                        if (il_input_layout.getVisibility() != View.VISIBLE) {
                            StringBuilder sb = new StringBuilder(cs);
                            if (inputtingCarNum) {
                                sb.append(text);
                            } else {
                                //替换第一个字符之后的内容
                                if (sb.length() == 1) {
                                    sb.append(text);
                                } else {
                                    sb.replace(1, sb.length(), text.toString());
                                }
                            }
                            et_car_num_input.setText(sb);
                        } else {
                            // On the first-character keyboard a key replaces the whole plate text
                            // with that key.
                            et_car_num_input.setText(text);
                        }
                        break;
                }
            }
        };
        il_input_layout.setOnInputTextListener(inputText);
        il_input_letter.setOnInputTextListener(inputText);
        int carCategory = carType;
        switch (carCategory) {
            case 3:
            case 2:
                // The last argument maps type 3 to 1 and type 2 to 2; type 1 shows the visit time
                // row instead of requesting parking.
                mPresenter.queryMyParking(AppUtils.getUserBean().getEstate().getId() + "",
                        AppUtils.getLoginBean().getToken(), carType == 3 ? 1 : 2);
                break;
            case 1:
                ll_select_time.setVisibility(View.VISIBLE);
                break;
        }
        carNumberLength = new LinkedHashMap<>();
        carNumberLength.put("普通车牌", 7);
        carNumberLength.put("新能源车牌", 8);
        d_select_card_type.setStringList(new ArrayList<>(carNumberLength.keySet()));
        d_select_card_type.setOnSelectItemListener(new DropDownPopupWindow.IOnSelectItem() {
            @Override
            public void onSelect(IPickerViewData data, int position) {
                updateInputSpaces(data.getPickerViewText());
            }
        });
        // Starts on position 0, the seven-cell kind, and applies its cell count to the field.
        d_select_card_type.setSelectedPosition(0);
        updateInputSpaces(d_select_card_type.getInput().toString());
    }

    /**
     * Picks the keyboard from the plate length: empty shows the first-character keyboard, one
     * character shows letters only, and two or more add the number row and enter appending mode.
     */
    private void updateCarNumberInput() {
        switch (et_car_num_input.getText().length()) {
            case 0:
                startCardNumInput();
                inputtingCarNum = false;
                break;
            case 1:
                il_input_layout.setVisibility(View.GONE);
                il_input_letter.setVisibility(View.VISIBLE);
                ll_input_number.setVisibility(View.GONE);
                rl_custom_input.setVisibility(View.VISIBLE);
                inputtingCarNum = false;
                break;
            default:
                il_input_layout.setVisibility(View.GONE);
                il_input_letter.setVisibility(View.VISIBLE);
                ll_input_number.setVisibility(View.VISIBLE);
                rl_custom_input.setVisibility(View.VISIBLE);
                inputtingCarNum = true;
                break;
        }
    }

    private void updateInputSpaces(final String typeName) {
        // Posted to the field's queue so getMeasuredWidth reflects a finished layout; typeName
        // must be a key of carNumberLength.
        et_car_num_input.post(new Runnable() {
            @Override
            public void run() {
                int spaceCount = carNumberLength.get(typeName);
                et_car_num_input.setSpaceCount(spaceCount);
                et_car_num_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(spaceCount)});
                // spread the remaining width evenly between the character cells
                int w0 = et_car_num_input.getMeasuredWidth();
                int sw = et_car_num_input.getSpaceWidth();
                // For example, width 700, cell width 80 and 7 cells give (700 − 560) / 6 = 23
                // after integer division, the gap between cells.
                int spaceDelta = (w0 - sw * spaceCount) / (spaceCount - 1);
                et_car_num_input.setSpaceDelta(spaceDelta);
                StringBuilder sb = new StringBuilder(et_car_num_input.getText());
                // Switching from the eight-cell kind to the seven-cell kind trims text beyond the
                // new count, so an eight-character plate loses its last character.
                if (sb.length() > spaceCount) {
                    sb.replace(spaceCount, sb.length(), "");
                    et_car_num_input.setText(sb);
                }
                et_car_num_input.invalidate();
            }
        });
    }

    /**
     * Single click handler for the screen, dispatched by view id.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_click:
                // The parking types cannot be added until the parking list has arrived.
                if (carType == 3 || carType == 2) {
                    if (!parkingListRequested) {
                        UIUtils.showToast("正在获取车位信息，请稍等...");
                        return;
                    }
                }
                String carNum = et_car_num_input.getText().toString();
                String typeName = d_select_card_type.getInput().toString();
                // A plate shorter than its kind's cell count is rejected; the length filter set in
                // updateInputSpaces limits typing to that count.
                if (carNum.length() < carNumberLength.get(typeName)) {
                    UIUtils.showToast("请输入完整的车牌号码！");
                    break;
                }
                String date = d_select_time.getInput().toString();
                String parkingId = "";
                switch (carType) {
                    case 3:
                    case 2:
                        // The selected position indexes parkingBeanList directly; a negative value
                        // means no space was chosen.
                        int pi = d_select_parking.getSelectedPosition();
                        if (pi < 0) {
                            UIUtils.showToast("请选择绑定的车位！");
                            return;
                        }
                        parkingId = parkingBeanList.get(pi).getId() + "";
                        break;
                    case 1:
                        if (TextUtils.isEmpty(date)) {
                            UIUtils.showToast("请选择来访时间！");
                            return;
                        }
                        break;
                }
                UserBean dataBean = AppUtils.getUserBean();
                // When no time was picked, as with the parking types, no start time is sent.
                mPresenter.addCarNumber(carType, dataBean.getAccount(), dataBean.getEstate().getId() + "", parkingId,
                        carNum, AppUtils.getToken(), et_remarks_input.getText().toString(), TextUtils.isEmpty(date) ? "" : date + ":00");
                break;
            case R.id.rl_custom_input:
                // Hides both keyboards and the overlay, leaving the plate text unchanged.
                il_input_letter.setVisibility(View.GONE);
                il_input_layout.setVisibility(View.GONE);
                rl_custom_input.setVisibility(View.GONE);
                break;
            case R.id.card_input_panel:
                updateCarNumberInput();
                break;
            case R.id.et_car_num_input:
                // Tapping the plate field enters appending mode and shows letters and numbers;
                // hiding the system keyboard is queued 10 ms later on the view so it runs after
                // this click is handled.
                inputtingCarNum = true;
                rl_custom_input.setVisibility(View.VISIBLE);
                il_input_letter.setVisibility(View.VISIBLE);
                ll_input_number.setVisibility(View.VISIBLE);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.hideSoftKeyboard(AddCarNumberActivity.this);
                    }
                }, 10);
                break;
            case R.id.d_select_time:
                // The row stays marked selected while the picker is open; both choosing a time and
                // cancelling clear the mark.
                d_select_time.setSelected(true);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtils.hideSoftKeyboard(AddCarNumberActivity.this);
                    }
                }, 10);
                String old = d_select_time.getInput().toString();
                Calendar calendar = Calendar.getInstance();
                // An existing value seeds the picker; if it cannot be parsed, the picker opens at
                // the current time.
                if (!TextUtils.isEmpty(old)) {
                    try {
                        calendar.setTimeInMillis(sdf.parse(old).getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AppUtils.createGlobalTimePicker(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String format = sdf.format(date);
                        d_select_time.setText(format);
                        d_select_time.setSelected(false);
                    }
                }).addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d_select_time.setSelected(false);
                    }
                }).setTitleText("请选择时间").setDate(calendar)
                        .setType(new boolean[]{false, true, true, true, true, false}).build().show();
                break;
        }
    }

    /**
     * Shows the first-character keyboard with its overlay; the number row is left as it is.
     */
    public void startCardNumInput() {
        il_input_layout.setVisibility(View.VISIBLE);
        il_input_letter.setVisibility(View.GONE);
        rl_custom_input.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (il_input_letter.getVisibility() == View.VISIBLE || il_input_layout.getVisibility() == View.VISIBLE) {
            il_input_letter.setVisibility(View.GONE);
            il_input_layout.setVisibility(View.GONE);
            rl_custom_input.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        switch (requestCode) {
            // Code 22 answers the add call: the returned data and the car type go back to the
            // caller with RESULT_OK.
            case 22:
                String carNumInfo = baseBean.getData().toString();
                Intent intent = new Intent();
                intent.putExtra("car_type", carType);
                intent.putExtra("car_info", carNumInfo);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 23:
                // Code 23 carries the parking list; its order must match the drop-down, since the
                // add button indexes it by the selected position.
                ll_select_parking.setVisibility(View.VISIBLE);
                parkingBeanList = baseBean.getDataList(ParkingBean.class);
                d_select_parking.setList(parkingBeanList);
                parkingListRequested = true;
                break;
        }
    }

    @Override
    public void requestError(String msg, int requestCode) {
        showRequestErrorPopup("请求失败 " + msg);
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {

    }

    /**
     * Starts the screen with the car type that initView reads back; the result reaches the
     * caller's onActivityResult under requestCode.
     */
    public static void openForResult(Activity activity, int carType, final int requestCode) {
        Intent it = new Intent(activity, AddCarNumberActivity.class);
        it.putExtra("car_type", carType);
        activity.startActivityForResult(it, requestCode);
    }
}
