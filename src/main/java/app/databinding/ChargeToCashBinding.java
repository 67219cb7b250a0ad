/*
 * Binds a BalanceEntity to the views of the activity_charge_to_cash layout and keeps direct
 * references to those views. Its one bound output is the text color of one text view, chosen from
 * the entity's isAliBind flag. setBalance, or a change callback from the observed entity, sets
 * bits in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits
 * under the same lock, and writes the color only when one of the three bits is set. The static
 * inflate and bind methods create an instance from a layout resource or from a view that is
 * already inflated.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.BalanceEntity;

public class ChargeToCashBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings returns. Slots 0 and 1 are not
     * in this table, and 11 slots are used in all.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final TextView chargeText;
    public final TextView allText;
    public final EditText amountInput;
    public final TextView cashChargeText;
    public final Button submitButton;
    public final LinearLayout moneyLayout;
    public final TextView poundageText;
    public final TextView reallyMoneyText;
    public final TextView notEnoughText;
    /**
     * The current source object. It may be null, and executeBindings then treats isAliBind as
     * false.
     */
    private BalanceEntity balance;
    /**
     * Bit 1 marks a new balance or a whole-object change, bit 2 a change to field 7, and bit 4 a
     * full invalidation. Starting at -1 leaves every bit set until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;
    /**
     * The only view this binding writes to, and it writes only its text color.
     */
    private final TextView aliBindText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.charge_to_cash_ali_bind_tv, 2);
        sViewsWithIds.put(R.id.charge_to_cash_amount_et, 3);
        sViewsWithIds.put(R.id.charge_to_cash_charge_tv, 4);
        sViewsWithIds.put(R.id.charge_to_cash_all_tv, 5);
        sViewsWithIds.put(R.id.charge_to_cash_submit_btn, 6);
        sViewsWithIds.put(R.id.to_cash_money_layout, 7);
        sViewsWithIds.put(R.id.to_cash_really_money_tv, 8);
        sViewsWithIds.put(R.id.to_cash_poundage_tv, 9);
        sViewsWithIds.put(R.id.to_cash_rmb_not_enough_tv, 10);
    }

    public ChargeToCashBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots, which matches slot 0 used by setBalance.
        super(bindingComponent, root, 1);
        // Fills 11 slots from the inflated tree. Index 0 is the root, index 1 is the color-bound
        // text view, and indexes 2 to 10 come from sViewsWithIds.
        Object[] views = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) views[0];
        // Drops the binding tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.chargeText = (TextView) views[2];
        this.allText = (TextView) views[5];
        this.amountInput = (EditText) views[3];
        this.cashChargeText = (TextView) views[4];
        this.submitButton = (Button) views[6];
        this.aliBindText = (TextView) views[1];
        this.aliBindText.setTag(null);
        this.moneyLayout = (LinearLayout) views[7];
        this.poundageText = (TextView) views[9];
        this.reallyMoneyText = (TextView) views[8];
        this.notEnoughText = (TextView) views[10];
        setRootTag(root);
        // Sets bit 4, so the first executeBindings pass writes the color even before any balance
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. Bit 4 alone already meets the mask 7
            // in executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit still waits for executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 237 is this binding's variable id for the balance. Any other id returns false to
            // show it was not handled.
            case 237:
                setBalance((BalanceEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBalance(BalanceEntity Balance) {
        // Moves the change listener in slot 0 from the previous entity to this one before the
        // field is replaced. Later notifications then arrive through onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Balance);
        this.balance = Balance;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells observers of this binding that its balance variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    public BalanceEntity getBalance() {
        return this.balance;
    }

    /**
     * Receives change callbacks from registered objects. Returning true marks the change as
     * relevant, so a rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBalance((BalanceEntity) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means the whole entity changed and sets bit 1, and field 7 sets bit 2. Any other
     * field returns false and leaves the views alone.
     */
    private boolean onChangeBalance(BalanceEntity Balance, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 7:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        int aliiBindTextViewColorBooleanTrueSsCharge;
        long dirtyFlags;
        int aliBindTextViewColorBalanceIsAliBindBooleanTrueAliiBindTextViewColor1AliiBindTextViewColor = 0;
        // Copying and clearing the flags inside one lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BalanceEntity balance = this.balance;
        // A null balance, or no dirty bit, yields 0, which later selects the gray color.
        if ((dirtyFlags & 7) != 0 && balance != null) {
            aliiBindTextViewColorBooleanTrueSsCharge = balance.isAliBind() ? 1 : 0;
        } else {
            aliiBindTextViewColorBooleanTrueSsCharge = 0;
        }
        if ((dirtyFlags & 7) != 0) {
            if (aliiBindTextViewColorBooleanTrueSsCharge != 0) {
                dirtyFlags |= 16;
            } else {
                dirtyFlags |= 8;
            }
        }
        // The text color shows whether an Alipay account is bound.
        if ((dirtyFlags & 7) != 0) {
            // Example: isAliBind returning true gives 1 and picks partial_block. A false result or
            // a null balance gives 0 and picks gray_text.
            if (aliiBindTextViewColorBooleanTrueSsCharge != 0) {
                aliBindTextViewColorBalanceIsAliBindBooleanTrueAliiBindTextViewColor1AliiBindTextViewColor = getColorFromResource(this.aliBindText, R.color.partial_block);
            } else {
                aliBindTextViewColorBalanceIsAliBindBooleanTrueAliiBindTextViewColor1AliiBindTextViewColor = getColorFromResource(this.aliBindText, R.color.gray_text);
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // Runs only when bit 1, 2 or 4 was set, so a pass without those bits leaves the color
            // untouched.
            this.aliBindText.setTextColor(aliBindTextViewColorBalanceIsAliBindBooleanTrueAliiBindTextViewColor1AliiBindTextViewColor);
        }
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    public static ChargeToCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChargeToCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ChargeToCashBinding) DataBindingUtil.inflate(inflater, R.layout.activity_charge_to_cash, root, attachToRoot, bindingComponent);
    }

    public static ChargeToCashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and hands the view to bind, which checks its tag.
     */
    public static ChargeToCashBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_charge_to_cash, null, false), bindingComponent);
    }

    public static ChargeToCashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChargeToCashBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag marks a view inflated from activity_charge_to_cash. Any other tag, null
        // included, makes the method throw a RuntimeException.
        if ("layout/activity_charge_to_cash_0".equals(view.getTag())) {
            return new ChargeToCashBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
