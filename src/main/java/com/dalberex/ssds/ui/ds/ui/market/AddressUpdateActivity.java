/*
 * Runs the screen for creating a new shipping address or editing an existing one. A
 * ConsigneeAddress passed in the launch intent selects edit mode, and a missing one means a new
 * address. onCreate binds the views and fills the form, then loads the country list in the
 * background and wires the click handlers. Two bottom dialogs set the region: one picks the phone
 * area code, and the other either drills down mainland regions level by level through
 * loadChildAreas or lists foreign countries. They write shared state (selectedCountry,
 * selectedAreas, provinces, isOverseas), which onClick reads to build the record it sends to
 * saveAddress or updateAddress2.
 */
package com.dalberex.ssds.ui.ds.ui.market;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalberex.ssds.common.dialog.CommonDialogUtils;
import com.dalberex.ssds.common.task.ProgressDialogTask;
import com.dalberex.ssds.common.util.ClickHelper;
import com.dalberex.ssds.common.widget.AZSideBar;
import com.dalberex.ssds.skeleton.Skeleton;
import com.dalberex.ssds.skeleton.account.Account;
import com.dalberex.ssds.skeleton.account.AccountCache;
import com.dalberex.ssds.skeleton.utils.Toaster;
import com.dalberex.ssds.ui.ds.DsModel;
import com.dalberex.ssds.ui.ds.R;
import com.dalberex.ssds.ui.ds.data.model.mall.Childrens;
import com.dalberex.ssds.ui.ds.data.model.mall.ConsigneeAddress;
import com.dalberex.ssds.ui.ds.data.model.mall.CountryNumber;
import com.dalberex.ssds.ui.ds.ui.MainBaseActivity;
import com.dalberex.ssds.ui.ds.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AddressUpdateActivity extends MainBaseActivity implements View.OnClickListener {
    /**
     * Phone area code that marks a mainland address. It is compared against area codes throughout
     * to hide the postal code field and to require 11-digit phone numbers.
     */
    private static final   String              CHINA_AREA_CODE               = "86";
    /**
     * Nation number used both as the root code for loading the top mainland level and as the
     * marker that selectedCountry is mainland when the record is built.
     */
    private static final   int                 CHINA_NATION_NUMBER           = 100000;
    private static final   String              EXTRA_CONSIGNEE_ADDRESS       = "CONSIGNEE_ADDRESS";
    /**
     * Self reference used as the Context for toasts and dialogs created inside anonymous
     * callbacks.
     */
    private AddressUpdateActivity activity;
    private Account                      account;
    /**
     * Record being edited, read from the intent extra. Null means a new address, and every mode
     * check in this class tests it.
     */
    private ConsigneeAddress             consigneeAddress;
    private Toolbar                      toolbar;
    private TextView                     titleView;
    private TextView                     deleteButton;
    private TextView                     saveButton;
    private EditText                     nameEdit;
    private TextView                     phoneAreaCodeView;
    private EditText                     phoneEdit;
    private EditText                     postCodeEdit;
    private RelativeLayout               postCodeLayout;
    private TextView                     addressView;
    private EditText                     detailedAddressEdit;
    private Switch                       defaultSwitch;
    /**
     * Value sent as acquiescent. It is seeded from the record and flipped on every switch change.
     */
    private boolean                      defaultAddress;
    /**
     * Chain of areas tapped in the open address dialog, from top level downward. It is appended on
     * each item tap and cleared when the dialog is dismissed.
     */
    private List<Childrens.SysAreaIndexVos.SysAreaNewVos> selectedAreas = new ArrayList<>();
    /**
     * Country the form is currently set to. onClick uses its areaCode for validation and its
     * number to choose between the mainland and foreign record layouts.
     */
    private CountryNumber                selectedCountry = new CountryNumber();
    /**
     * Working flag for the breadcrumb tab click handler. After the loop it tells whether to
     * restart from the top level.
     */
    public  boolean                      changed         = false;
    /**
     * Data set shown in the address list, read by the side bar jump and the group click handler.
     * It is replaced by each successful load.
     */
    private Childrens                    childrens;
    private AZSideBar                    sideBar;
    private ExpandableListView           addressListView;
    /**
     * True when a foreign country is selected. It chooses which tab the address dialog opens on.
     */
    private boolean                      isOverseas      = false;
    /**
     * Copy of the completed mainland chain, taken before the dialog is dismissed. Index 0 is the
     * province, 1 the city and 2 the county.
     */
    private List<Childrens.SysAreaIndexVos.SysAreaNewVos> provinces;
    /**
     * Country list from the server. It stays null until a non-empty list arrives and is shared by
     * the phone dialog and the foreign tab.
     */
    private List<CountryNumber>          countryNumbers;
    /**
     * Clears the postal code and the region text when the chosen country changes, so values from
     * the old country are not saved under the new one.
     */
    private void clearAddressInput() {
        postCodeEdit.getText().clear();
        addressView.setText("");
    }
    /**
     * Unsaved records with id 0 are never sent. The call runs on a background pool behind a
     * progress dialog, and only a returned 1 counts as deleted, which finishes with RESULT_OK so
     * the caller can refresh.
     */
    private void deleteAddress() {
        if (consigneeAddress.id == 0) {
            return;
        }
        new ProgressDialogTask<Void, Void, Integer>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
            }
            @Override
            public Integer doTask(Void... voids) throws Exception {
                return DsModel.model().delReceiptAddress(consigneeAddress.id);
            }
            @Override
            public void onSuccess(Integer integer) {
                super.onSuccess(integer);
                if (integer == 1) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    Toaster.show(activity, "删除地址失败！！！");
                }
            }
        }.executeOnDefaultThreadPool();
    }
    /**
     * Asks for confirmation first. The positive button refuses when no record was passed in,
     * because a new address has nothing to delete.
     */
    private void showDeleteConfirm() {
        DialogUtils.showCommonDialog(activity, "确定要删除该地址吗？", "", getString(R.string.cancel), getString(R.string.confirm), new CommonDialogUtils.OnDialogListener() {
            @Override
            public void clickPositive() {
                if (consigneeAddress == null) {
                    Toaster.show(activity, "新增地址不可以删除收货地址！！！");
                    return;
                }
                deleteAddress();
            }
            @Override
            public void clickNegative() {
            }
        });
    }
    /**
     * Fetches the country and area code list once per screen. A null or empty result leaves
     * countryNumbers null, so the phone dialog stays empty and the foreign tab loads nothing. For
     * a new address the phone prefix defaults to the first entry's code.
     */
    private void loadCountryNumbers() {
        new ProgressDialogTask<Void, Void, List<CountryNumber>>(getSupportFragmentManager(), null) {
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "");
            }
            @Override
            public List<CountryNumber> doTask(Void... voids) throws Exception {
                return DsModel.model().getCountryNumber();
            }
            @Override
            public void onSuccess(List<CountryNumber> countryNumbers) {
                super.onSuccess(countryNumbers);
                if (countryNumbers == null) {
                    return;
                }
                if (countryNumbers.size() > 0) {
                    AddressUpdateActivity.this.countryNumbers = countryNumbers;
                    if (consigneeAddress == null) {
                        setPhoneAreaCodeValue(countryNumbers.get(0).areaCode);
                    }
                }
            }
        }.executeOnDefaultThreadPool();
    }
    private boolean matchesNamePattern(String text) {
        return Pattern.compile("^[a-zA-Z0-9\u4e00-\u9fa5]{1,16}$").matcher(text).matches();
    }
    /**
     * Builds a single-level list with one group per country, skipping the mainland entry, and sets
     * no child list on the groups. Foreign countries are picked by group click rather than child
     * click. Breadcrumb tabs are cleared because the foreign tab has no drill-down. If
     * countryNumbers is still null, the list keeps whatever it showed before.
     */
    private void loadForeignAreas(SelectAddressAdapter adapter, LinearLayout layout) {
        if (countryNumbers != null) {
            Childrens childrens = new Childrens();
            List<Childrens.SysAreaIndexVos> sysAreaIndexVosList = new ArrayList<>();
            for (int i = 0; i < countryNumbers.size(); i++) {
                if (countryNumbers.get(i).number != CHINA_NATION_NUMBER) {
                    Childrens.SysAreaIndexVos sysAreaIndexVos = new Childrens.SysAreaIndexVos();
                    sysAreaIndexVos.name = countryNumbers.get(i).country;
                    sysAreaIndexVos.areaCode = countryNumbers.get(i).areaCode;
                    sysAreaIndexVos.number = countryNumbers.get(i).number;
                    sysAreaIndexVosList.add(sysAreaIndexVos);
                }
            }
            // Stored in the field as well, so the side bar and the group click handler index the
            // same list the adapter shows.
            childrens.sysAreaIndexVos = sysAreaIndexVosList;
            layout.removeAllViews();
            adapter.setData(childrens);
            this.childrens = childrens;
        }
    }
    /**
     * Creates a new record. A null result leaves the form open with no message. A non-null result
     * toasts, returns RESULT_OK and closes the screen.
     */
    private void saveAddress(ConsigneeAddress consigneeAddress) {
        new ProgressDialogTask<Void, Void, ConsigneeAddress>(getSupportFragmentManager(), null) {
            @Override
            public ConsigneeAddress doTask(Void... voids) throws Exception {
                return DsModel.model().consigneeAddress(consigneeAddress);
            }
            @Override
            public void onSuccess(ConsigneeAddress consigneeAddress) {
                super.onSuccess(consigneeAddress);
                if (consigneeAddress == null) {
                    return;
                }
                Toaster.show(activity, "保存成功");
                setResult(RESULT_OK, new Intent());
                finish();
            }
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "保存地址失败！！！");
            }
        }.executeOnDefaultThreadPool();
    }
    /**
     * Loads the areas under code. A non-empty result becomes the next level in the list. An empty
     * or null result means the last tapped area has no children, so the mainland selection is
     * complete.
     */
    private void loadChildAreas(SelectAddressAdapter adapter, Dialog dialog, int code) {
        new ProgressDialogTask<Void, Void, Childrens>(getSupportFragmentManager(), null) {
            @Override
            public Childrens doTask(Void... voids) throws Exception {
                return DsModel.model().getChildrens(code);
            }
            @Override
            public void onSuccess(Childrens childrens) {
                super.onSuccess(childrens);
                if ((childrens == null || childrens.sysAreaIndexVos.size() <= 0)) {
                    // Joins the tapped names with no separator. For example, a chain of province,
                    // city and county names becomes the three names run together, matching how
                    // initData rebuilds the text from a saved record.
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < selectedAreas.size(); i++) {
                        buffer.append(selectedAreas.get(i).name);
                    }
                    addressView.setText(buffer);
                    // Switches the form to mainland: +86 prefix, postal code field hidden.
                    setPhoneAreaCodeValue(AddressUpdateActivity.CHINA_AREA_CODE);
                    setPostCodeValue(AddressUpdateActivity.CHINA_AREA_CODE);
                    isOverseas = false;
                    // Copied because dismissing the dialog below fires the dismiss listener, which
                    // clears selectedAreas. Without the copy, onClick would find no province, city
                    // or county.
                    provinces = new ArrayList<>(selectedAreas);
                    // The phone number is cleared only when a different, non-empty area code was
                    // selected before, since a foreign number would fail the 11-digit mainland
                    // check.
                    if (!TextUtils.isEmpty(
                            selectedCountry.areaCode) && !AddressUpdateActivity.CHINA_AREA_CODE.equals(
                            selectedCountry.areaCode)) {
                        phoneEdit.getText().clear();
                    }
                    selectedCountry = new CountryNumber();
                    selectedCountry.areaCode = AddressUpdateActivity.CHINA_AREA_CODE;
                    selectedCountry.number = CHINA_NATION_NUMBER;
                    postCodeEdit.getText().clear();
                    dialog.dismiss();
                } else {
                    adapter.setData(childrens);
                    sideBar.setData(childrens.indexs);
                    AddressUpdateActivity.this.childrens = childrens;
                    // Expands every group so child areas show at once without the user opening
                    // each letter group.
                    for (int i = 0, len = childrens.sysAreaIndexVos.size(); i < len; i++) {
                        addressListView.expandGroup(i);
                    }
                }
            }
            @Override
            public void onException(Exception e) {
                super.onException(e);
            }
        }.executeOnDefaultThreadPool();
    }
    /**
     * Adds a breadcrumb tab for the area just tapped. The caller adds the area to selectedAreas
     * first, so the tag is its 1-based position: the first tab gets 1 and the second gets 2.
     */
    private void addAreaTab(SelectAddressAdapter adapter, Childrens.SysAreaIndexVos.SysAreaNewVos sysAreaNewVos, Dialog dialog, LinearLayout layout) {
        TextView textView = new TextView(activity);
        textView.setPadding(10, 0, 10, 0);
        textView.setTextColor(getResources().getColor(R.color.txt_transparent));
        textView.setTextSize(15.0f);
        textView.setText(sysAreaNewVos.name);
        layout.addView(textView);
        textView.setTag(selectedAreas.size());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace with tabs tagged 1 and 2, clicking tab 2: at i = 0 the tag 1 differs, so
                // tab 2 and the last area are removed and the children of the first area reload.
                // Clicking tab 1 instead: at i = 0 the tag matches, so all tabs and one area are
                // removed, changed stays true, and the list restarts from the top level.
                int tagInfo = (Integer) v.getTag();
                int i = 0;
                while (i < layout.getChildCount()) {
                    if (tagInfo == (Integer) (layout.getChildAt(i).getTag())) {
                        int next = i + 1;
                        if (next == layout.getChildCount()) {
                            layout.removeViews(i, (layout.getChildCount() - i));
                            selectedAreas.remove(selectedAreas.get(selectedAreas.size() - i - 1));
                            changed = true;
                        } else {
                            layout.removeViews(i, (layout.getChildCount() - i));
                            selectedAreas.remove(selectedAreas.get(selectedAreas.size() - i - 1));
                            changed = true;
                        }
                        i = next;
                        continue;
                    }
                    layout.removeViews((i + 1), (layout.getChildCount() - (i + 1)));
                    selectedAreas.remove(selectedAreas.get(selectedAreas.size() - i - 1));
                    // After trimming, index i is the area whose children are reloaded. changed is
                    // set to false so the restart below is skipped.
                    int code = selectedAreas.get(i).number;
                    loadChildAreas(adapter, dialog, code);
                    changed = false;
                    break;
                }
                // Set only when the clicked tab was matched. The remaining chain is dropped and
                // the top mainland level reloads.
                if (changed) {
                    selectedAreas.clear();
                    loadChildAreas(adapter, dialog, CHINA_NATION_NUMBER);
                }
            }
        });
    }
    private void showToast(String message) {
        Toaster.show(activity, message);
    }
    /**
     * Bottom dialog that lists countryNumbers, if loaded, for choosing the phone prefix.
     */
    private void showPhoneAreaDialog() {
        final Dialog dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_phone_area_dialog, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        ImageView closeView = view.findViewById(R.id.iv_close);
        RecyclerView phoneAreaView = view.findViewById(R.id.rv_phone_area);
        PhoneAreaCodeAdapter adapter = new PhoneAreaCodeAdapter(activity);
        phoneAreaView.setLayoutManager(new LinearLayoutManager(activity));
        phoneAreaView.setAdapter(adapter);
        if (countryNumbers != null && countryNumbers.size() > 0) {
            adapter.setData(countryNumbers);
        }
        String phoneAreaCode = phoneAreaCodeView.getText().toString();
        // The prefix view always holds "+" plus the code (see setPhoneAreaCodeValue), so dropping
        // the first character yields the bare code, for example "+86" becomes "86".
        String finalPhoneAreaCode = phoneAreaCode.substring(1, phoneAreaCode.length());
        adapter.setOnPhoneAreaListener(new PhoneAreaCodeAdapter.OnPhoneAreaListener() {
            @Override
            public void phoneAreaCode(CountryNumber countryNumber) {
                setPhoneAreaCodeValue(countryNumber.areaCode);
                // A new address compares against the prefix shown when the dialog opened, while an
                // edit compares against selectedCountry. In both cases region input is cleared
                // only when the country actually changes.
                if (consigneeAddress == null) {
                    if (!finalPhoneAreaCode.equals(countryNumber.areaCode)) {
                        clearAddressInput();
                    }
                } else {
                    if (!TextUtils.isEmpty(selectedCountry.areaCode) && !selectedCountry.areaCode.equals(
                            countryNumber.areaCode)) {
                        clearAddressInput();
                    }
                }
                // A foreign country is itself the whole region, so its name fills the region
                // field. A mainland choice leaves it for the address dialog.
                if (!CHINA_AREA_CODE.equals(countryNumber.areaCode)) {
                    addressView.setText(countryNumber.country);
                }
                isOverseas = countryNumber.number != CHINA_NATION_NUMBER;
                setPostCodeValue(countryNumber.areaCode);
                // Holds the list entry itself, not a copy.
                selectedCountry = countryNumber;
                dialog.dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Shown full width at the bottom on a transparent background. The height is 1.65 times the
        // screen width, for example 1080 px wide gives 1782 px.
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (getResources().getDisplayMetrics().widthPixels * 1.65);
        window.setAttributes(lp);
        dialog.show();
    }
    /**
     * Bottom dialog with a mainland tab and a foreign tab. It opens on the tab matching
     * isOverseas. sideBar and addressListView are stored in fields because loadChildAreas updates
     * them when its results arrive.
     */
    private void showSelectAddressDialog() {
        Dialog dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_select_address_dialog, null);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        ImageView closeView = view.findViewById(R.id.iv_close);
        TextView chTextView = view.findViewById(R.id.tv_ch_mainland);
        TextView nonLocal = view.findViewById(R.id.tv_non_local);
        final LinearLayout layout = view.findViewById(R.id.llAddress);
        View chView = view.findViewById(R.id.view_ch_mainland);
        View foreView = view.findViewById(R.id.view_non_local);
        LinearLayout chLiner = view.findViewById(R.id.ll_ch_mainland);
        LinearLayout foreLiner = view.findViewById(R.id.ll_non_local);
        sideBar = view.findViewById(R.id.side_bar);
        LinearLayout addressLayout = view.findViewById(R.id.layout_address);
        addressListView = view.findViewById(R.id.elv_address);
        SelectAddressAdapter adapter = new SelectAddressAdapter(activity);
        addressListView.setAdapter(adapter);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        if (isOverseas) {
            addressLayout.setVisibility(View.GONE);
            sideBar.setVisibility(View.GONE);
            // The orange color marks the active tab and the dark gray the inactive one. The same
            // pair is swapped in both tab click handlers.
            chTextView.setTextColor(Color.parseColor("#ff222222"));
            nonLocal.setTextColor(Color.parseColor("#ffe8762f"));
            chView.setVisibility(View.GONE);
            foreView.setVisibility(View.VISIBLE);
            loadForeignAreas(adapter, layout);
        } else {
            // The mainland tab starts from the top level with no breadcrumbs, even if a mainland
            // region was already chosen.
            layout.removeAllViews();
            addressLayout.setVisibility(View.VISIBLE);
            sideBar.setVisibility(View.VISIBLE);
            chTextView.setTextColor(Color.parseColor("#ffe8762f"));
            nonLocal.setTextColor(Color.parseColor("#ff222222"));
            chView.setVisibility(View.VISIBLE);
            foreView.setVisibility(View.GONE);
            loadChildAreas(adapter, dialog, CHINA_NATION_NUMBER);
        }
        chLiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layout.removeAllViews();
                selectedAreas.clear();
                addressLayout.setVisibility(View.VISIBLE);
                sideBar.setVisibility(View.VISIBLE);
                chTextView.setTextColor(Color.parseColor("#ffe8762f"));
                nonLocal.setTextColor(Color.parseColor("#ff222222"));
                chView.setVisibility(View.VISIBLE);
                foreView.setVisibility(View.GONE);
                loadChildAreas(adapter, dialog, CHINA_NATION_NUMBER);
            }
        });
        foreLiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressLayout.setVisibility(View.GONE);
                sideBar.setVisibility(View.GONE);
                chTextView.setTextColor(Color.parseColor("#ff222222"));
                nonLocal.setTextColor(Color.parseColor("#ffe8762f"));
                chView.setVisibility(View.GONE);
                foreView.setVisibility(View.VISIBLE);
                loadForeignAreas(adapter, layout);
            }
        });
        // Jumps to the first group whose index letter equals the touched letter, ignoring case. It
        // reads the childrens field, so it follows whichever level was loaded last.
        sideBar.setOnLetterChangeListener(new AZSideBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                //根据选择不同的字母跳到不同的位置
                for (int i = 0; i < childrens.sysAreaIndexVos.size(); i++) {
                    if (letter.equalsIgnoreCase(childrens.sysAreaIndexVos.get(i).index)) {
                        addressListView.setSelectedGroup(i);
                        break;
                    }
                }
            }
        });
        adapter.setOnSelectAddressListener(new OnSelectAddressListener() {
            @Override
            @RequiresApi(api = 23)
            public void itemSelectClick(final Childrens childrens, final int groupPosition, final int childPosition) {
                // Clicks pass only when ClickHelper.noRepidClick allows them for this list with a
                // 100 ms window.
                if (ClickHelper.noRepidClick(addressListView, 100L)) {
                    final Childrens.SysAreaIndexVos.SysAreaNewVos sysAreaNewVos = childrens.sysAreaIndexVos.get(groupPosition).sysAreaNewVos.get(childPosition);
                    // An area number of 0 triggers no further load, so the tab is still added but
                    // the list does not change.
                    if (sysAreaNewVos.number != 0) {
                        loadChildAreas(adapter, dialog, sysAreaNewVos.number);
                    }
                    // Added right after the asynchronous load starts but before its result
                    // arrives, so when the empty-result branch runs, selectedAreas already ends
                    // with this tapped area.
                    selectedAreas.add(sysAreaNewVos);
                    addAreaTab(adapter, sysAreaNewVos, dialog, layout);
                }
            }
        });
        String phoneAreaCode = phoneAreaCodeView.getText().toString();
        // Same "+"-stripping as in the phone dialog. An empty prefix becomes "" so the comparison
        // below still works before the country list has loaded.
        final String finalPhoneAreaCode = TextUtils.isEmpty(phoneAreaCode)?"":phoneAreaCode.substring(1, phoneAreaCode.length());
        addressListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Only groups with a name act as a pick. Foreign country groups carry names, while
                // mainland letter groups show their index when the name is empty, so clicking one
                // of those only expands or collapses it.
                if (childrens != null) {
                    if (!TextUtils.isEmpty(childrens.sysAreaIndexVos.get(groupPosition).name)) {
                        Childrens.SysAreaIndexVos sysAreaIndexVos = childrens.sysAreaIndexVos.get(groupPosition);
                        addressView.setText(sysAreaIndexVos.name);
                        setPhoneAreaCodeValue(sysAreaIndexVos.areaCode);
                        setPostCodeValue(sysAreaIndexVos.areaCode);
                        // A fresh CountryNumber is built from the group, because the foreign list
                        // stores its data as SysAreaIndexVos rather than as the original list
                        // entries.
                        CountryNumber selected = new CountryNumber();
                        selected.number = sysAreaIndexVos.number;
                        selected.areaCode = sysAreaIndexVos.areaCode;
                        selected.country = sysAreaIndexVos.name;
                        selectedCountry = selected;
                        if (!finalPhoneAreaCode.equals(selected.areaCode)) {
                            phoneEdit.getText().clear();
                        }
                        isOverseas = true;
                        dialog.dismiss();
                    }
                }
                // Returning false lets the list handle expand and collapse as usual.
                return false;
            }
        });
        // Every close, including after a completed pick, drops the tap chain so the next opening
        // starts clean. provinces keeps the finished chain.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                selectedAreas.clear();
            }
        });
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (getResources().getDisplayMetrics().widthPixels * 1.65);
        window.setAttributes(lp);
        dialog.show();
    }
    /**
     * Same flow as saveAddress but updates the existing record, whose id the caller copies in
     * beforehand.
     */
    private void updateAddress2(ConsigneeAddress consigneeAddress) {
        new ProgressDialogTask<Void, Void, ConsigneeAddress>(getSupportFragmentManager(), null) {
            @Override
            public ConsigneeAddress doTask(Void... voids) throws Exception {
                return DsModel.model().updateAddress(consigneeAddress);
            }
            @Override
            public void onSuccess(ConsigneeAddress consigneeAddress) {
                super.onSuccess(consigneeAddress);
                if (consigneeAddress == null) {
                    return;
                }
                Toaster.show(activity, "修改成功");
                setResult(RESULT_OK, new Intent());
                finish();
            }
            @Override
            public void onException(Exception e) {
                super.onException(e);
                Toaster.show(activity, e, "修改地址失败！！！");
            }
        }.executeOnDefaultThreadPool();
    }
    /**
     * Builds the launch intent. Pass null to open in new-address mode.
     */
    public static Intent actionView(Context context, ConsigneeAddress consigneeAddress) {
        Intent intent = new Intent(context, AddressUpdateActivity.class);
        intent.putExtra(EXTRA_CONSIGNEE_ADDRESS, consigneeAddress);
        return intent;
    }
    /**
     * In edit mode the region text is rebuilt from the saved names: mainland records join
     * province, city and county, and others show the nation name. provinces stays null here, so
     * unless the user picks a new region, onClick reuses the saved ids.
     */
    private void initData() {
        if (consigneeAddress == null) {
            titleView.setText("新增地址");
            deleteButton.setVisibility(View.GONE);
        } else {
            titleView.setText("修改地址");
            deleteButton.setVisibility(View.VISIBLE);
            nameEdit.setText(consigneeAddress.name);
            setPhoneAreaCodeValue(consigneeAddress.areaCode);
            phoneEdit.setText(consigneeAddress.phone);
            String address;
            if (AddressUpdateActivity.CHINA_AREA_CODE.equals(consigneeAddress.areaCode)) {
                address = consigneeAddress.provinceName + consigneeAddress.cityName + consigneeAddress.countyName;
                isOverseas = false;
            } else {
                address = consigneeAddress.nationName;
                isOverseas = true;
            }
            setPostCodeValue(consigneeAddress.areaCode);
            postCodeEdit.setText(consigneeAddress.postalCode);
            addressView.setText(address);
            detailedAddressEdit.setText(consigneeAddress.street);
            defaultAddress = consigneeAddress.acquiescent;
            defaultSwitch.setChecked(defaultAddress);
            // Seeds selectedCountry from the record so save validation and the phone dialog's
            // change check use the saved country until another is chosen.
            selectedCountry.areaCode = consigneeAddress.areaCode;
            selectedCountry.country = consigneeAddress.nationName;
            selectedCountry.number = consigneeAddress.nationId;
        }
    }
    /**
     * Called after initData, so the setChecked there happens before this listener exists and does
     * not flip defaultAddress. If the order were swapped, an edited default address would start
     * with the flag inverted.
     */
    private void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        defaultSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Flips the stored flag instead of reading isChecked. That stays in step with the
                // switch only because the first setChecked ran before registration.
                defaultAddress = !defaultAddress;
            }
        });
        deleteButton.setOnClickListener(this);
        addressView.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        phoneAreaCodeView.setOnClickListener(this);
    }
    private void initViews() {
        toolbar = findViewById(R.id.appToolbar);
        titleView = findViewById(R.id.appToolbarTitle);
        nameEdit = findViewById(R.id.et_name);
        phoneAreaCodeView = findViewById(R.id.tv_phone_area_code);
        phoneEdit = findViewById(R.id.et_phone);
        postCodeEdit = findViewById(R.id.et_post_code);
        postCodeLayout = findViewById(R.id.rl_post_code);
        addressView = findViewById(R.id.tv_sel_address);
        detailedAddressEdit = findViewById(R.id.et_address_detailed);
        defaultSwitch = findViewById(R.id.sw_default);
        deleteButton = findViewById(R.id.tv_delete_shipping_address);
        saveButton = findViewById(R.id.tv_save_user);
        toolbar.setNavigationIcon(R.drawable.common__ic_toolbar_back);
        // Strips every character the name pattern rejects. For example, "Li_3" becomes "Li3", with
        // the cursor moved to the end. Setting the filtered text fires this watcher again, but the
        // second pass finds nothing to change, so it stops there.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                StringBuilder buffer = new StringBuilder();
                for (char c : content.toCharArray()) {
                    if (matchesNamePattern(String.valueOf(c))) {
                        buffer.append(c);
                    }
                }
                if (!content.equals(buffer.toString())) {
                    nameEdit.setText(buffer.toString());
                    nameEdit.setSelection(buffer.toString().length());
                }
            }
        });
    }
    /**
     * The prefix text always starts with "+", and both dialogs depend on that when they strip the
     * first character. The fold icon needs explicit bounds because setCompoundDrawables draws
     * nothing for a drawable without them.
     */
    private void setPhoneAreaCodeValue(String areaCode) {
        Drawable drawable = getResources().getDrawable(R.drawable.common__ic_fold);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        phoneAreaCodeView.setText("+" + areaCode);
        phoneAreaCodeView.setCompoundDrawables(null, null, drawable, null);
    }
    /**
     * The postal code is asked for only outside the mainland, which matches the postal code checks
     * in onClick.
     */
    private void setPostCodeValue(String areaCode) {
        if (CHINA_AREA_CODE.equals(areaCode)) {
            postCodeLayout.setVisibility(View.GONE);
        } else {
            postCodeLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_update);
        // The account is read once. If it is null, saving opens the login screen instead.
        account = AccountCache.getInstance().getAccount();
        consigneeAddress = (ConsigneeAddress) getIntent().getSerializableExtra(EXTRA_CONSIGNEE_ADDRESS);
        activity = this;
        initViews();
        initData();
        // Runs after initData, so a default phone prefix from the country list is applied only
        // when there is no record to show.
        loadCountryNumbers();
        initEvent();
    }
    /**
     * Save checks run in order and stop at the first failure with a toast: name, phone, 11 digits
     * for the +86 code, region, detailed address of at least 4 characters, then for non-86 codes a
     * postal code of 1 to 10 characters.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_delete_shipping_address) {
            showDeleteConfirm();
        } else if (v.getId() == R.id.tv_sel_address) {
            showSelectAddressDialog();
        } else if (v.getId() == R.id.tv_save_user) {
            String name = nameEdit.getText().toString().trim();
            String phone = phoneEdit.getText().toString().trim();
            String address = addressView.getText().toString().trim();
            String detailedAddress = detailedAddressEdit.getText().toString().trim();
            String postCode = postCodeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                showToast("收货人姓名不能为空");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                showToast("收货人手机号不能为空");
                return;
            }
            if (AddressUpdateActivity.CHINA_AREA_CODE.equals(selectedCountry.areaCode)) {
                if (phone.length() != 11) {
                    showToast("请输入11位手机号码");
                    return;
                }
            }
            if (TextUtils.isEmpty(address)) {
                showToast("省/市/区不能为空");
                return;
            }
            if (TextUtils.isEmpty(detailedAddress)) {
                showToast("详细地址不能为空");
                return;
            }
            if (detailedAddress.length() < 4) {
                showToast("详细地址不能少于4个字");
                return;
            }
            //判断是国内还是国外
            if (!AddressUpdateActivity.CHINA_AREA_CODE.equals(selectedCountry.areaCode)) {
                if (TextUtils.isEmpty(postCode)) {
                    showToast("邮政编码不能为空");
                    return;
                }
                if (postCode.length() > 10) {
                    showToast("请输入10个字以内的邮政编码");
                    return;
                }
            }
            if (account == null) {
                startActivity(Skeleton.component().dsNavigator().goToLogin());
                return;
            }
            ConsigneeAddress saveConsigneeAddress = new ConsigneeAddress();
            saveConsigneeAddress.name = name;
            saveConsigneeAddress.phone = phone;
            // The full address is the region text followed directly by the detailed address, with
            // no separator.
            saveConsigneeAddress.address = address + detailedAddress;
            saveConsigneeAddress.street = detailedAddress;
            saveConsigneeAddress.userId = account.userId;
            saveConsigneeAddress.postalCode = postCode;
            saveConsigneeAddress.acquiescent = defaultAddress;
            // The layout is chosen by nation number, while validation above used the area code.
            // Both are set together whenever a country is picked.
            if (selectedCountry.number == CHINA_NATION_NUMBER) {
                saveConsigneeAddress.areaCode = CHINA_AREA_CODE;
                // A chain picked this session wins. A chain of 2 areas fills province and city and
                // leaves county unset. With no chain, an edited record keeps its saved mainland
                // ids, and a new one sends no region ids.
                if (provinces != null && provinces.size() > 0) {
                    int sum = provinces.size();
                    Childrens.SysAreaIndexVos.SysAreaNewVos provinceData = provinces.get(0);
                    saveConsigneeAddress.nationId = CHINA_NATION_NUMBER;
                    saveConsigneeAddress.provinceId = provinceData.number;
                    saveConsigneeAddress.provinceName = provinceData.name;
                    if (sum >= 2) {
                        Childrens.SysAreaIndexVos.SysAreaNewVos cityData = provinces.get(1);
                        saveConsigneeAddress.cityId = cityData.number;
                        saveConsigneeAddress.cityName = cityData.name;
                    }
                    if (sum >= 3) {
                        Childrens.SysAreaIndexVos.SysAreaNewVos countyData = provinces.get(2);
                        saveConsigneeAddress.countyId = countyData.number;
                        saveConsigneeAddress.countyName = countyData.name;
                    }
                } else if (consigneeAddress != null) {
                    saveConsigneeAddress.nationId = CHINA_NATION_NUMBER;
                    saveConsigneeAddress.provinceId = consigneeAddress.provinceId;
                    saveConsigneeAddress.provinceName = consigneeAddress.provinceName;
                    saveConsigneeAddress.cityId = consigneeAddress.cityId;
                    saveConsigneeAddress.cityName = consigneeAddress.cityName;
                    saveConsigneeAddress.countyId = consigneeAddress.countyId;
                    saveConsigneeAddress.countyName = consigneeAddress.countyName;
                }
            } else {
                saveConsigneeAddress.nationId = selectedCountry.number;
                saveConsigneeAddress.nationName = selectedCountry.country;
                saveConsigneeAddress.areaCode = selectedCountry.areaCode;
            }
            // A new address is created. An edit carries over the original id so the server updates
            // that record.
            if (consigneeAddress == null) {
                //新增地址
                saveAddress(saveConsigneeAddress);
            } else {
                //修改地址
                saveConsigneeAddress.id = consigneeAddress.id;
                updateAddress2(saveConsigneeAddress);
            }
        } else if (v.getId() == R.id.tv_phone_area_code) {
            showPhoneAreaDialog();
        }
    }
    /**
     * Lists countries as "name +code" rows. Tapping a row hands its CountryNumber to the listener.
     */
    public static class PhoneAreaCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Context                       context;
        private       OnPhoneAreaListener           listener;
        private       List<CountryNumber> countryNumbers;
        public PhoneAreaCodeAdapter(Context context) {
            this.context = context;
        }
        /**
         * A null list is ignored and the current rows stay.
         */
        public void setData(List<CountryNumber> countryNumbers) {
            if (countryNumbers == null) {
                return;
            }
            this.countryNumbers = countryNumbers;
            notifyDataSetChanged();
        }
        public void setOnPhoneAreaListener(OnPhoneAreaListener listener) {
            this.listener = listener;
        }
        public static class PhoneAreaViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            public PhoneAreaViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_phone_area_name);
            }
        }
        @Override
        public int getItemCount() {
            return countryNumbers != null ? countryNumbers.size() : 0;
        }
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PhoneAreaViewHolder viewHolder = (PhoneAreaViewHolder) holder;
            final CountryNumber countryNumber = countryNumbers.get(position);
            String areaCode = countryNumber.country + " +" + countryNumber.areaCode;
            viewHolder.nameView.setText(areaCode);
            // The click listener is set again on each bind, so a recycled row reports the item it
            // currently shows.
            viewHolder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.phoneAreaCode(countryNumber);
                    }
                }
            });
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.phone_area_code_item, parent, false);
            return new PhoneAreaViewHolder(view);
        }
        public interface OnPhoneAreaListener {
            void phoneAreaCode(CountryNumber countryNumber);
        }
    }
    /**
     * Two-level list: groups are the SysAreaIndexVos entries and children are their SysAreaNewVos
     * areas. Ids are positions, so they stay stable only until setData replaces the data.
     */
    public static class SelectAddressAdapter extends BaseExpandableListAdapter {
        private final Context context;
        private Childrens             childrens;
        private OnSelectAddressListener listener;
        public SelectAddressAdapter(Context context) {
            this.context = context;
        }
        public void setData(Childrens childrens) {
            if (childrens == null) {
                return;
            }
            this.childrens = childrens;
            notifyDataSetChanged();
        }
        public void setOnSelectAddressListener(OnSelectAddressListener listener) {
            this.listener = listener;
        }
        @Override
        public int getGroupCount() {
            // Reports 0 groups before any data or when the group list is null, which keeps the
            // list empty while the first load is running.
            return childrens != null ? (childrens.sysAreaIndexVos != null ? childrens.sysAreaIndexVos.size() : 0) : 0;
        }
        @Override
        public boolean hasStableIds() {
            return true;
        }
        @Override
        public boolean isChildSelectable(int pos1, int pos2) {
            return true;
        }
        @Override
        public int getChildrenCount(int index) {
            return childrens != null ? (childrens.sysAreaIndexVos != null ? (childrens.sysAreaIndexVos.get(
                    index).sysAreaNewVos != null ? childrens.sysAreaIndexVos.get(index).sysAreaNewVos.size() : 0) : 0) : 0;
        }
        @Override
        public Object getGroup(int i) {
            // Returns the group's child list, not the group entry.
            return childrens.sysAreaIndexVos.get(i).sysAreaNewVos;
        }
        @Override
        public Object getChild(int pos1, int pos2) {
            return childrens.sysAreaIndexVos.get(pos1).sysAreaNewVos.get(pos2);
        }
        @Override
        public long getGroupId(int i) {
            return i;
        }
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }
        @Override
        public View getChildView(final int pos1, final int pos2, final boolean isLastChild, View v, ViewGroup viewGroup) {
            ChildViewHolder viewHolder = null;
            if (v == null) {
                viewHolder = new ChildViewHolder();
                v = LayoutInflater.from(context).inflate(R.layout.child_address_item, viewGroup, false);
                viewHolder.nameView = v.findViewById(R.id.tv_child_title);
                v.setTag(viewHolder);
            } else {
                viewHolder = (ChildViewHolder) v.getTag();
            }
            // The click handler captures the positions together with the adapter's current data
            // set, and the listener looks the area up itself.
            final String childName = childrens.sysAreaIndexVos.get(pos1).sysAreaNewVos.get(pos2).name;
            viewHolder.nameView.setText(childName);
            viewHolder.nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) {
                        return;
                    }
                    listener.itemSelectClick(childrens, pos1, pos2);
                }
            });
            return v;
        }
        @Override
        public View getGroupView(int position, boolean isExpanded, View view, ViewGroup viewGroup) {
            GroupViewHolder viewHolder = null;
            if (view == null) {
                viewHolder = new GroupViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.group_address_item, viewGroup, false);
                viewHolder.titleView = view.findViewById(R.id.tv_group_title);
                view.setTag(viewHolder);
            } else {
                viewHolder = (GroupViewHolder) view.getTag();
            }
            // A group shows its name if it has one, otherwise its index letter. Foreign groups are
            // named, and mainland groups fall back to the letter.
            if (!TextUtils.isEmpty(childrens.sysAreaIndexVos.get(position).name)) {
                String name = childrens.sysAreaIndexVos.get(position).name;
                viewHolder.titleView.setText(name);
            } else if (!TextUtils.isEmpty(childrens.sysAreaIndexVos.get(position).index)) {
                String first = childrens.sysAreaIndexVos.get(position).index;
                viewHolder.titleView.setText(first);
            }
            return view;
        }
        public static class GroupViewHolder {
            private TextView titleView;
        }
        public static class ChildViewHolder {
            private TextView nameView;
        }
    }
    /**
     * Receives the whole data set plus group and child positions, so the receiver resolves the
     * tapped area from the same data the row was drawn from.
     */
    public interface OnSelectAddressListener {
        void itemSelectClick(Childrens childrens, int pos1, int pos2);
    }
}
