/*
 * Fills the company and job detail layout from one PositionEntity: seventeen text views show
 * either a raw field or a resource label joined to a field, and the other layout views are exposed
 * for callers. setPosition, or setVariable with id 98, stores the entity and subscribes to its
 * notices. onFieldChange maps each field id to its own bit in dirtyFlags, and executeBindings
 * reads and clears those bits and rewrites only the views whose mask they hit. Bit 0x1 (new or
 * wholly changed entity) and bit 0x10000 (full refresh) are part of every mask, so either one
 * refreshes everything, and flags are only touched inside synchronized(this).
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.PositionAdapter;
import app.util2.DateUtil;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PositionEntity;

public class CompanyDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 18 to 21 are found by these ids; slots 0 to 17 are the root layout and the seventeen
     * text views written in executeBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.root, 18);
        viewIdMap.put(R.id.line_tv, 19);
        viewIdMap.put(R.id.call_view, 20);
        viewIdMap.put(R.id.phone_img, 21);
    }
    private PositionEntity position;
    /**
     * Seventeen bits: 0x1 for the position, one bit per field from 0x2 (companyName) up to 0x8000
     * (email), and 0x10000 for a full refresh. The value is -1 until invalidateAll runs in the
     * constructor.
     */
    private long dirtyFlags = -1;
    public final RelativeLayout callView;
    public final TextView educationTv;
    public final TextView lineTv;
    private final LinearLayout rootLayout;
    private final TextView companyNameTv;
    private final TextView experienceTv;
    private final TextView browseCountTv;
    private final TextView zhaoPinTv;
    private final TextView createTimeTv;
    private final TextView contactLabelTv;
    private final TextView linkManTv;
    private final TextView emailTv;
    private final TextView contactNumberTv;
    private final TextView scaleTv;
    private final TextView industryTv;
    private final TextView addressTv;
    private final TextView positionNameTv;
    private final TextView salaryTv;
    public final ImageView phoneImg;
    public final TextView positionTypeTv;
    /**
     * A different view from rootLayout: rootLayout is slot 0, the layout root, while this field is
     * the LinearLayout with id root at slot 18.
     */
    public final LinearLayout root;
    public final TextView companyProfileTv;

    public CompanyDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 22 slots, indexes 0 to 21; each cast must match the view type at its slot in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, includes, viewIdMap);
        this.callView = (RelativeLayout) bindings[20];
        this.educationTv = (TextView) bindings[9];
        this.educationTv.setTag(null);
        this.lineTv = (TextView) bindings[19];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyNameTv = (TextView) bindings[1];
        this.companyNameTv.setTag(null);
        this.experienceTv = (TextView) bindings[10];
        this.experienceTv.setTag(null);
        this.browseCountTv = (TextView) bindings[11];
        this.browseCountTv.setTag(null);
        this.zhaoPinTv = (TextView) bindings[12];
        this.zhaoPinTv.setTag(null);
        this.createTimeTv = (TextView) bindings[13];
        this.createTimeTv.setTag(null);
        this.contactLabelTv = (TextView) bindings[14];
        this.contactLabelTv.setTag(null);
        this.linkManTv = (TextView) bindings[15];
        this.linkManTv.setTag(null);
        this.emailTv = (TextView) bindings[16];
        this.emailTv.setTag(null);
        this.contactNumberTv = (TextView) bindings[17];
        this.contactNumberTv.setTag(null);
        this.scaleTv = (TextView) bindings[2];
        this.scaleTv.setTag(null);
        this.industryTv = (TextView) bindings[3];
        this.industryTv.setTag(null);
        this.addressTv = (TextView) bindings[4];
        this.addressTv.setTag(null);
        this.positionNameTv = (TextView) bindings[6];
        this.positionNameTv.setTag(null);
        this.salaryTv = (TextView) bindings[8];
        this.salaryTv.setTag(null);
        this.phoneImg = (ImageView) bindings[21];
        this.positionTypeTv = (TextView) bindings[7];
        this.positionTypeTv.setTag(null);
        this.root = (LinearLayout) bindings[18];
        this.companyProfileTv = (TextView) bindings[5];
        this.companyProfileTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 lies inside every mask tested in executeBindings, so this single bit
                // refreshes all seventeen views.
                dirtyFlags = 0x10000L;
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
                // Only id 98 is handled; other ids return false so the caller knows the variable
                // does not belong to this layout.
                case 98 :
                    setPosition((PositionEntity) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setPosition(PositionEntity position) {
        // Moves the change listener to the new position in slot 0; onFieldChange routes slot 0
        // notices to onChangePosition.
        updateRegistration(0, position);
        this.position = position;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public PositionEntity getPosition() {
        return position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePosition((PositionEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangePosition(PositionEntity object, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that the whole entity changed and is handled like a new position,
            // refreshing every view.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // address
            case 2: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            // browseCount
            case 16: {
                synchronized(this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
            // companyName
            case 33: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            // companyProfile
            case 34: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            // contactNumber
            case 35: {
                synchronized(this) {
                    dirtyFlags |= 0x2000L;
                }
                return true;
            }
            // createTime
            case 40: {
                synchronized(this) {
                    dirtyFlags |= 0x1000L;
                }
                return true;
            }
            // education
            case 49: {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            // email
            case 50: {
                synchronized(this) {
                    dirtyFlags |= 0x8000L;
                }
                return true;
            }
            // experience
            case 53: {
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
            // industry
            case 88: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // name
            case 117: {
                synchronized(this) {
                    dirtyFlags |= 0x4000L;
                }
                return true;
            }
            // positionName
            case 142: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            // positionType
            case 143: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            // salaryRange
            case 179: {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            // scale
            case 180: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Unmatched field ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and zeroed under the lock, so notices arriving during the bind mark
            // bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        PositionEntity position = this.position;
        java.lang.String positionTypeName = null;
        java.lang.String emailText = null;
        java.lang.String zhaoPinText = null;
        java.lang.String browseCountText = null;
        java.lang.String positionContactNumber = null;
        java.lang.String contactNumberText = null;
        java.lang.String addressText = null;
        java.lang.String positionEducation = null;
        java.lang.String positionCompanyName = null;
        java.lang.String linkManText = null;
        java.lang.String salaryText = null;
        java.lang.String positionExperience = null;
        java.lang.String industryText = null;
        java.lang.String positionName = null;
        java.lang.String positionCompanyProfile = null;
        java.lang.String createTimeText = null;
        java.lang.String scaleText = null;

        // 0x1ffff is the union of all seventeen bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Each mask is one field bit plus 0x1 and 0x10000, for example experience: 0x10401 =
            // 0x10000 | 0x400 | 0x1.
            if ((dirtyFlags & 0x10401L) != 0 && position != null) {
                // read position.experience
                positionExperience = position.getExperience();
            }
            if ((dirtyFlags & 0x18001L) != 0) {
                // read position.email
                java.lang.String positionEmail = position != null ? position.getEmail() : null;
                // Labelled lines take the label from the target view's own resources and append
                // the value with string concatenation, so a missing position or null field yields
                // the label followed by the text null.
                emailText = emailTv.getResources().getString(R.string.company_email) + positionEmail;
            }
            if ((dirtyFlags & 0x10801L) != 0) {
                // read position.browseCount
                java.lang.String positionBrowseCount = position != null ? position.getBrowseCount() : null;
                browseCountText = browseCountTv.getResources().getString(R.string.liu_lan) + positionBrowseCount;
            }
            if ((dirtyFlags & 0x10021L) != 0 && position != null) {
                // read position.companyProfile
                positionCompanyProfile = position.getCompanyProfile();
            }
            // positionTypeTv shows whatever PositionAdapter.getPositionTypeName returns for the
            // type, with null passed when there is no position.
            if ((dirtyFlags & 0x10081L) != 0) {
                // read PositionAdapter.getPositionTypeName(position.positionType)
                positionTypeName = PositionAdapter.getPositionTypeName(position != null ? position.getPositionType() : null);
            }
            // DateUtil.formatDateTimeMinute receives null when there is no position, and its
            // result is shown as is.
            if ((dirtyFlags & 0x11001L) != 0) {
                // read DateUtil.formatDateTimeMinute(position.createTime)
                createTimeText = DateUtil.formatDateTimeMinute(position != null ? position.getCreateTime() : null);
            }
            if ((dirtyFlags & 0x10009L) != 0) {
                // read position.industry
                java.lang.String positionIndustry = position != null ? position.getIndustry() : null;
                // Industry, scale and address each join three parts: their label, the kong string
                // resource, then the value.
                industryText = industryTv.getResources().getString(R.string.industry) + industryTv.getResources().getString(R.string.kong) + positionIndustry;
            }
            // Company name serves two views: companyNameTv gets the raw value and zhaoPinTv the
            // zhao_pin label plus that value, both under mask 0x10003.
            if ((dirtyFlags & 0x10003L) != 0) {
                if (position != null) {
                    // read position.companyName
                    positionCompanyName = position.getCompanyName();
                }
                zhaoPinText = zhaoPinTv.getResources().getString(R.string.zhao_pin) + positionCompanyName;
            }
            if ((dirtyFlags & 0x10201L) != 0 && position != null) {
                // read position.education
                positionEducation = position.getEducation();
            }
            // The contact number is split the same way: contactLabelTv receives the
            // lian_xi_dian_hua label plus the number, while contactNumberTv receives the raw
            // number.
            if ((dirtyFlags & 0x12001L) != 0) {
                if (position != null) {
                    // read position.contactNumber
                    positionContactNumber = position.getContactNumber();
                }
                contactNumberText = contactLabelTv.getResources().getString(R.string.lian_xi_dian_hua) + positionContactNumber;
            }
            if ((dirtyFlags & 0x10005L) != 0) {
                // read position.scale
                java.lang.String positionScale = position != null ? position.getScale() : null;
                scaleText = scaleTv.getResources().getString(R.string.scale) + scaleTv.getResources().getString(R.string.kong) + positionScale;
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                // read position.salaryRange
                java.lang.String positionSalaryRange = position != null ? position.getSalaryRange() : null;
                salaryText = salaryTv.getResources().getString(R.string.dai_yu) + positionSalaryRange;
            }
            if ((dirtyFlags & 0x10011L) != 0) {
                // read position.address
                java.lang.String positionAddress = position != null ? position.getAddress() : null;
                addressText = addressTv.getResources().getString(R.string.address) + addressTv.getResources().getString(R.string.kong) + positionAddress;
            }
            if ((dirtyFlags & 0x10041L) != 0 && position != null) {
                // read position.positionName
                positionName = position.getPositionName();
            }
            if ((dirtyFlags & 0x14001L) != 0) {
                // read position.name
                java.lang.String positionLinkMan = position != null ? position.getName() : null;
                linkManText = linkManTv.getResources().getString(R.string.link_man) + positionLinkMan;
            }
        }
        // Each write reuses its read mask, so views whose values were not recomputed in this pass
        // keep their current text.
        if ((dirtyFlags & 0x10201L) != 0) {
                TextViewBindingAdapter.setText(this.educationTv, positionEducation);
        }
        if ((dirtyFlags & 0x10003L) != 0) {
                TextViewBindingAdapter.setText(this.companyNameTv, positionCompanyName);
                TextViewBindingAdapter.setText(this.zhaoPinTv, zhaoPinText);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
                TextViewBindingAdapter.setText(this.experienceTv, positionExperience);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
                TextViewBindingAdapter.setText(this.browseCountTv, browseCountText);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
                TextViewBindingAdapter.setText(this.createTimeTv, createTimeText);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
                TextViewBindingAdapter.setText(this.contactLabelTv, contactNumberText);
                TextViewBindingAdapter.setText(this.contactNumberTv, positionContactNumber);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
                TextViewBindingAdapter.setText(this.linkManTv, linkManText);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
                TextViewBindingAdapter.setText(this.emailTv, emailText);
        }
        if ((dirtyFlags & 0x10005L) != 0) {
                TextViewBindingAdapter.setText(this.scaleTv, scaleText);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
                TextViewBindingAdapter.setText(this.industryTv, industryText);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
                TextViewBindingAdapter.setText(this.addressTv, addressText);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
                TextViewBindingAdapter.setText(this.positionNameTv, positionName);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
                TextViewBindingAdapter.setText(this.salaryTv, salaryText);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
                TextViewBindingAdapter.setText(this.positionTypeTv, positionTypeName);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
                TextViewBindingAdapter.setText(this.companyProfileTv, positionCompanyProfile);
        }
    }
    /**
     * Inflate variants follow the usual pattern: DataBindingUtil handles the root and attach form,
     * and the detached forms go through bind.
     */
    public static CompanyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CompanyDetailBinding) DataBindingUtil.inflate(inflater, com.aw.citycommunity.R.layout.fragment_company_detail, root, attachToRoot, bindingComponent);
    }
    public static CompanyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.fragment_company_detail, null, false), bindingComponent);
    }
    public static CompanyDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CompanyDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, throwing a
        // RuntimeException that names the tag found.
        if (!"layout/fragment_company_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompanyDetailBinding(bindingComponent, view);
    }
}
