/*
 * Two-way binds a BoozeListParam to the booze search-conditions layout: the banquet name EditText
 * both shows the param's banquet name and writes user edits back into it, and typeView shows a
 * display name looked up from the param's type. setParam, or setVariable with id 127, stores and
 * observes the param. Change notices set bits in dirtyFlags, and executeBindings reads and clears
 * them to refresh the affected views. The edit-to-model direction runs through banquetNameWatcher,
 * which is attached to the EditText only during a full refresh, and every access to dirtyFlags is
 * synchronized on the binding.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.adapter.BoozeListAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.param.BoozeListParam;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.aw.citycommunity.widget.FieldSelectView;

public class BoozeConditionsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 3 to 6 are found by these ids; slots 0 to 2 are the root, the banquet name field and
     * typeView.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.search_root, 3);
        viewIdMap.put(R.id.count_view, 4);
        viewIdMap.put(R.id.ok_btn, 5);
        viewIdMap.put(R.id.collection_view, 6);
    }
    private BoozeListParam param;
    /**
     * Bits: 0x1 param, 0x2 banquetName, 0x4 type, 0x8 full refresh. The value is -1 until the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    public final LinearLayout collectionView;
    public final FieldSelectView countView;
    private final LinearLayout rootLayout;
    public final Button okBtn;
    public final LinearLayout searchRoot;
    public final EditText banquetNameEt;
    public final FieldSelectView typeView;

    public BoozeConditionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIdMap);
        this.collectionView = (LinearLayout) bindings[6];
        this.countView = (FieldSelectView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.okBtn = (Button) bindings[5];
        this.searchRoot = (LinearLayout) bindings[3];
        this.banquetNameEt = (EditText) bindings[1];
        this.banquetNameEt.setTag(null);
        this.typeView = (FieldSelectView) bindings[2];
        this.typeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is set only here, and executeBindings also uses it to decide when to
                // attach the text watcher.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // Only id 127 is handled; passing a value that is not a BoozeListParam under that
                // id throws ClassCastException.
                case 127 :
                    setParam((BoozeListParam) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setParam(BoozeListParam param) {
        // Registers this binding as the param's listener in slot 0 so its notices reach
        // onFieldChange, dropping any registration on a previous param.
        updateRegistration(0, param);
        this.param = param;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    public BoozeListParam getParam() {
        return param;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeParam((BoozeListParam) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParam(BoozeListParam object, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole param changed and is handled like setting a new param.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // banquetName
            case 14: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // type
            case 228: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Unknown field ids return false and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String boozeTypeName = null;
        java.lang.String paramBanquetName = null;
        BoozeListParam param = this.param;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8 | 0x4 | 0x1: a type change, a new param or a full refresh.
            // getBoozeTypeName receives null when there is no param.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read BoozeListAdapter.getBoozeTypeName(param.type)
                    boozeTypeName = BoozeListAdapter.getBoozeTypeName(param != null ? param.getType() : null);
            }
            // 0xb = 0x8 | 0x2 | 0x1 for the banquet name; with a null param the EditText is given
            // null text.
            if ((dirtyFlags & 0xbL) != 0) {
                        if (param != null) {
                            // read param.banquetName
                            paramBanquetName = param.getBanquetName();
                        }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                TextViewBindingAdapter.setText(this.banquetNameEt, paramBanquetName);
        }
        // Only the full-refresh bit attaches the watcher, so it is installed once per
        // invalidateAll rather than after every edit; the three null callbacks leave
        // banquetNameWatcher as the only listener notified of edits.
        if ((dirtyFlags & 0x8L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.banquetNameEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, banquetNameWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                DataBindingAdapters.bindFieldSelectValue(this.typeView, boozeTypeName);
        }
    }
    /**
     * A field initializer, so it already exists when the constructor body calls invalidateAll. On
     * each edit it copies the EditText's current text into param.banquetName, and the edit is
     * dropped when no param is set.
     */
    private InverseBindingListener banquetNameWatcher = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of param.banquetName
                //         is param.setBanquetName((java.lang.String) callbackArg_0)
                java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(banquetNameEt);
                BoozeListParam param = BoozeConditionsBinding.this.param;

                // param != null
                boolean paramJavaLangObjectNull = false;
                paramJavaLangObjectNull = (param) != (null);
                if (paramJavaLangObjectNull) {
                    param.setBanquetName(((java.lang.String) (callbackArg_0)));
                }
        }
    };
    /**
     * Inflate variants mirror the other bindings: DataBindingUtil for the root and attach form,
     * bind on a detached view otherwise.
     */
    public static BoozeConditionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static BoozeConditionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (BoozeConditionsBinding) DataBindingUtil.inflate(inflater, com.aw.citycommunity.R.layout.fragment_booze_conditions, root, attachToRoot, bindingComponent);
    }
    public static BoozeConditionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BoozeConditionsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.fragment_booze_conditions, null, false), bindingComponent);
    }
    public static BoozeConditionsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static BoozeConditionsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's marker string is rejected with a
        // RuntimeException.
        if (!"layout/fragment_booze_conditions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BoozeConditionsBinding(bindingComponent, view);
    }
}
