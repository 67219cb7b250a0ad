/*
 * Binds a DatingEntity to the views of the activity_dating_detail layout. The static inflate and
 * bind methods create the binding, the constructor captures the views, and setEntity stores the
 * entity, marks it dirty and requests a rebind. Changes reported by the entity arrive through
 * onFieldChange and onChangeEntity, which set one bit per property in mDirtyFlags. executeBindings
 * takes and clears those bits under the lock, derives texts, an icon and visibilities from the
 * entity, and writes only the views whose mask matches. Bits 0x1 (whole entity) and 0x2000
 * (invalidateAll) are in every mask, so either one refreshes every bound view.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import app.util2.DateUtil;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.DatingEntity;
import com.aw.citycommunity.util.AppConfig;
import com.aw.citycommunity.util.BizUtils;
import com.aw.citycommunity.widget.DataBindingAdapters;
import com.zenriren.util.string.StringUtil;

import java.util.Date;

/**
 * Holds the views of one inflated detail layout and the current entity; mDirtyFlags is the state
 * shared between the change callbacks, which set bits, and executeBindings, which consumes them,
 * and every access to it is under the lock on this.
 */
public class DatingDetailBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to binding slots 23 to 27 for the views found by id; the static block
     * fills it before any constructor runs.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private DatingEntity entity;
    /**
     * Starting at -1 makes every bit set, so a binding counts as pending from the start; the
     * constructor's call to invalidateAll then replaces this with 0x2000.
     */
    private long mDirtyFlags = -1L;
    /**
     * chatImg, chatTv, chatView, complaintsView and labelTv are exposed for callers but receive no
     * data in executeBindings; sexIcon, name and scrollView are public and are also handled here.
     */
    public final ImageView chatImg;
    public final TextView chatTv;
    public final LinearLayout chatView;
    public final RelativeLayout complaintsView;
    public final ImageView sexIcon;
    public final TextView labelTv;
    /**
     * The private views are written only by executeBindings from the entity's values.
     */
    private final ImageView avatarImg;
    private final TextView housing;
    private final TextView location;
    private final TextView createTime;
    private final TextView views;
    private final TextView soliloquy;
    private final TextView spouseAge;
    private final TextView spouseHousing;
    private final TextView spouseHeight;
    private final TextView spouseMarital;
    private final TextView spouseEducation;
    private final TextView spouseJobs;
    private final TextView spouseIncome;
    private final TextView spouseLocation;
    private final TextView age;
    private final TextView height;
    private final TextView jobs;
    private final TextView income;
    private final TextView education;
    private final TextView marital;
    public final TextView name;
    public final ScrollView scrollView;

    static {
        // These five ids take slots 23 to 27, after the 23 slots 0 to 22 of tagged views, which is
        // why mapBindings is asked for 28 slots.
        sViewsWithIds.put(R.id.chat_view, 23);
        sViewsWithIds.put(R.id.chat_img, 24);
        sViewsWithIds.put(R.id.chat_tv, 25);
        sViewsWithIds.put(R.id.complaints_view, 26);
        sViewsWithIds.put(R.id.label_tv, 27);
    }

    /**
     * With a parent, inflation goes through DataBindingUtil, which attaches the result to the
     * parent only when root is true.
     */
    public static DatingDetailBinding inflate(LayoutInflater layoutInflater
            , ViewGroup viewGroup, boolean root, DataBindingComponent component) {
        return (DatingDetailBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_dating_detail, viewGroup, root, component);
    }

    public static DatingDetailBinding inflate(LayoutInflater layoutInflater
            , ViewGroup viewGroup, boolean root) {
        // Uses the default component, as the other overloads without one do.
        return inflate(layoutInflater, viewGroup, root, DataBindingUtil.getDefaultComponent());
    }

    public static DatingDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static DatingDetailBinding inflate(LayoutInflater layoutInflater
            , DataBindingComponent component) {
        // Inflates with no parent and never attaches, then goes through bind, so the root tag
        // check applies here too.
        return bind(layoutInflater.inflate(R.layout.activity_dating_detail, null, false), component);
    }

    public static DatingDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DatingDetailBinding bind(View view, DataBindingComponent component) {
        // A view from any other layout fails this tag check and a RuntimeException naming the tag
        // it found is thrown, instead of a ClassCastException later in the constructor.
        if (!"layout/activity_dating_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DatingDetailBinding(component, view);
    }

    public DatingDetailBinding(DataBindingComponent component, View view) {
        // The 1 is the number of observable local fields; only the entity is registered, as local
        // field 0 in setEntity.
        super(component, view, 1);
        // Slot 0 is the root ScrollView, slots 1 to 22 are the tagged views bound to entity data,
        // and 23 to 27 come from sViewsWithIds.
        final Object[] bindings = mapBindings(component, view, 28,
                sIncludes, sViewsWithIds);
        this.chatImg = (ImageView) bindings[24];
        this.chatTv = (TextView) bindings[25];
        this.chatView = (LinearLayout) bindings[23];
        this.complaintsView = (RelativeLayout) bindings[26];
        this.sexIcon = (ImageView) bindings[3];
        // Each tagged view's tag is cleared once it is captured; views found through sViewsWithIds
        // keep their tags.
        this.sexIcon.setTag(null);
        this.labelTv = (TextView) bindings[27];
        this.avatarImg = (ImageView) bindings[1];
        this.avatarImg.setTag(null);
        this.housing = (TextView) bindings[10];
        this.housing.setTag(null);
        this.location = (TextView) bindings[11];
        this.location.setTag(null);
        this.createTime = (TextView) bindings[12];
        this.createTime.setTag(null);
        this.views = (TextView) bindings[13];
        this.views.setTag(null);
        this.soliloquy = (TextView) bindings[14];
        this.soliloquy.setTag(null);
        this.spouseAge = (TextView) bindings[15];
        this.spouseAge.setTag(null);
        this.spouseHousing = (TextView) bindings[16];
        this.spouseHousing.setTag(null);
        this.spouseHeight = (TextView) bindings[17];
        this.spouseHeight.setTag(null);
        this.spouseMarital = (TextView) bindings[18];
        this.spouseMarital.setTag(null);
        this.spouseEducation = (TextView) bindings[19];
        this.spouseEducation.setTag(null);
        this.spouseJobs = (TextView) bindings[20];
        this.spouseJobs.setTag(null);
        this.spouseIncome = (TextView) bindings[21];
        this.spouseIncome.setTag(null);
        this.spouseLocation = (TextView) bindings[22];
        this.spouseLocation.setTag(null);
        this.age = (TextView) bindings[4];
        this.age.setTag(null);
        this.height = (TextView) bindings[5];
        this.height.setTag(null);
        this.jobs = (TextView) bindings[6];
        this.jobs.setTag(null);
        this.income = (TextView) bindings[7];
        this.income.setTag(null);
        this.education = (TextView) bindings[8];
        this.education.setTag(null);
        this.marital = (TextView) bindings[9];
        this.marital.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Ties this binding to the root view.
        setRootTag(view);
        // Runs last because executeBindings reads every view field, so all of them must be
        // assigned first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any earlier bits; 0x2000 alone is enough since
            // every update mask contains it.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including only 0x2000 after invalidateAll, means executeBindings still
            // has work to do.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 98 is the binding id of the entity variable
        if (98 == variableId) {
            setEntity((DatingEntity) variable);
        } else {
            // Unknown ids leave the binding unchanged and return false so the caller knows the
            // variable was not handled.
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(DatingEntity entity) {
        // Registers the entity as local field 0, so its property changes reach onFieldChange case
        // 0.
        updateRegistration(0, entity);
        this.entity = entity;
        synchronized (this) {
            // Bit 0x1 is in every update mask, so a new entity, or null, rewrites all bound views;
            // with null every text and the icon are cleared.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 98 that setVariable accepts.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public DatingEntity getEntity() {
        return this.entity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeEntity((DatingEntity) object, fieldId);
        }
        return false;
    }

    // Maps a changed entity property to its dirty flag bit
    private boolean onChangeEntity(DatingEntity entity, int fieldId) {
        // Field id 0 reports that the whole entity changed and sets 0x1, the same bit setEntity
        // uses, so every view is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 78) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 102) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 202) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 203) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 204) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 205) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 206) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 207) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 208) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // An unlisted field id sets no bit and returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change arriving while views are
        // written sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DatingEntity entity = this.entity;
        boolean spouseJobsEmpty = false;
        String spouseAgeText = null;
        String avatarImg = null;
        String soliloquy;
        String education;
        Drawable sexDrawable;
        boolean spouseLocationEmpty;
        String incomeText;
        String ageText;
        String hitText;
        int ageVisibility;
        String maritalText;
        String spouseMaritalText;
        int incomeVisibility;
        String housingText;
        String spouseIncomeText;
        String createTimeText;
        boolean spouseEducationEmpty;
        String spouseHousingText;
        String spouseJobs;
        String spouseHeightText;
        String name;
        String spouseEducation;
        String location;
        String jobs;
        String spouseLocation;
        String heightText;
        // 0x3fff covers bits 0x1 through 0x2000, every bit the callbacks or invalidateAll can set;
        // with none, all values stay null and no view is written because each write below is
        // gated.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x2041L) != 0) {
                // There is no else here because spouseAgeText keeps its null initializer when this
                // mask does not match.
                spouseAgeText = AppConfig.getOptionLabel(entity != null ? entity.getSpouseAge() : null, false,
                        R.array.dating_age);
            }
            // No single property bit is part of 0x2001, so these ten views refresh only on a new
            // entity, a whole-entity change or invalidateAll.
            if ((dirtyFlags & 0x2001L) != 0) {
                String height;
                String age;
                Date createTime;
                String sex;
                String income;
                String hit;
                // With no entity every source value is null, which clears the texts and the avatar
                // below.
                if (entity != null) {
                    height = entity.getHeight();
                    location = entity.getLocation();
                    age = entity.getAge();
                    createTime = entity.getCreateTime();
                    soliloquy = entity.getSoliloquy();
                    spouseLocation = entity.getSpouseLocation();
                    sex = entity.getSex();
                    income = entity.getIncome();
                    hit = entity.getHit();
                    avatarImg = entity.getAvatarImg();
                } else {
                    avatarImg = null;
                    hit = null;
                    income = null;
                    sex = null;
                    spouseLocation = null;
                    soliloquy = null;
                    createTime = null;
                    age = null;
                    location = null;
                    height = null;
                }
                // Units come from string resources, so a height of 170 gives 170 followed by the
                // R.string.cm text; the other texts are built the same way with their own
                // resources.
                heightText = height + this.height.getResources().getString(R.string.cm);
                ageText = age + this.age.getResources().getString(R.string.sui);
                // ageText is built even when age is null or empty; the visibility computed below
                // hides the age view in that case.
                boolean ageEmpty = StringUtil.isEmpty(age);
                // The creation date is formatted through DateUtil.formatTimeAgo and the sex value
                // is turned into an icon by BizUtils.getSexIcon.
                createTimeText = DateUtil.formatTimeAgo(createTime);
                spouseLocationEmpty = StringUtil.isEmpty(spouseLocation);
                sexDrawable = BizUtils.getSexIcon(sex);
                boolean incomeEmpty = StringUtil.isEmpty(income);
                incomeText = income + this.income.getResources().getString(R.string.wan_nian);
                hitText = hit + this.views.getResources().getString(R.string.ren);
                if ((dirtyFlags & 0x2001L) != 0) {
                    if (ageEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x2001L) != 0) {
                    if (spouseLocationEmpty) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x2001L) != 0) {
                    if (incomeEmpty) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // GONE also removes the view from layout, so an empty age or income takes no space
                // in the row.
                if (ageEmpty) {
                    ageVisibility = View.GONE;
                } else {
                    ageVisibility = View.VISIBLE;
                }
                incomeVisibility = incomeEmpty ? View.GONE : View.VISIBLE;
            } else {
                spouseLocation = null;
                ageVisibility = 0;
                createTimeText = null;
                incomeVisibility = 0;
                soliloquy = null;
                heightText = null;
                sexDrawable = null;
                spouseLocationEmpty = false;
                incomeText = null;
                ageText = null;
                hitText = null;
                location = null;
            }
            if ((dirtyFlags & 0x2101L) != 0) {
                // Option labels are looked up in resource arrays; the spouse fields pass false,
                // while the entity's own housing and marital pass true.
                spouseHeightText = AppConfig.getOptionLabel(entity != null ? entity.getSpouseHeight() : null, false,
                        R.array.dating_height);
            } else {
                spouseHeightText = null;
            }
            if ((dirtyFlags & 0x2801L) != 0) {
                if (entity != null) {
                    spouseJobs = entity.getSpouseJobs();
                } else {
                    spouseJobs = null;
                }
                // The empty flag decides below whether the no limit text replaces the value.
                spouseJobsEmpty = StringUtil.isEmpty(spouseJobs);
                if ((dirtyFlags & 0x2801L) != 0) {
                    if (spouseJobsEmpty) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                spouseJobs = null;
            }
            if ((dirtyFlags & 0x2401L) != 0) {
                if (entity != null) {
                    spouseEducation = entity.getSpouseEducation();
                } else {
                    spouseEducation = null;
                }
                spouseEducationEmpty = StringUtil.isEmpty(spouseEducation);
                if ((dirtyFlags & 0x2401L) != 0) {
                    if (spouseEducationEmpty) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                // Unused defaults: the write of spouseEducation is gated by the same 0x2401 mask.
                spouseEducationEmpty = false;
                spouseEducation = null;
            }
            if ((dirtyFlags & 0x2201L) != 0) {
                spouseMaritalText = AppConfig.getOptionLabel(entity != null ? entity.getSpouseMarital() : null, false,
                        R.array.dating_marital);
            } else {
                spouseMaritalText = null;
            }
            if ((dirtyFlags & 0x2021L) != 0) {
                housingText = AppConfig.getOptionLabel(entity != null ? entity.getHousing() : null, true,
                        R.array.dating_housing);
            } else {
                housingText = null;
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                spouseIncomeText = AppConfig.getOptionLabel(entity != null ? entity.getSpouseIncome() : null, false,
                        R.array.dating_income);
            } else {
                spouseIncomeText = null;
            }
            if ((dirtyFlags & 0x2081L) != 0) {
                spouseHousingText = AppConfig.getOptionLabel(entity != null ? entity.getSpouseHousing() : null, false,
                        R.array.dating_housing);
            } else {
                spouseHousingText = null;
            }
            // education, jobs and name are shown as stored, without a label lookup; with a null
            // entity they become null and clear their views.
            if ((dirtyFlags & 0x2009L) != 0 && entity != null) {
                education = entity.getEducation();
            } else {
                education = null;
            }
            if ((dirtyFlags & 0x2011L) != 0) {
                maritalText = AppConfig.getOptionLabel(entity != null ? entity.getMarital() : null, true,
                        R.array.dating_marital);
            } else {
                maritalText = null;
            }
            if ((dirtyFlags & 0x2005L) != 0 && entity != null) {
                jobs = entity.getJobs();
            } else {
                jobs = null;
            }
            if ((dirtyFlags & 0x2003L) != 0 && entity != null) {
                name = entity.getName();
            } else {
                name = null;
            }
        } else {
            name = null;
            housingText = null;
            spouseHeightText = null;
            heightText = null;
            maritalText = null;
            spouseLocation = null;
            soliloquy = null;
            spouseAgeText = null;
            education = null;
            sexDrawable = null;
            spouseLocationEmpty = false;
            spouseEducationEmpty = false;
            spouseEducation = null;
            spouseIncomeText = null;
            incomeText = null;
            hitText = null;
            avatarImg = null;
            location = null;
            jobs = null;
            incomeVisibility = 0;
            spouseJobsEmpty = false;
            createTimeText = null;
            spouseJobs = null;
            ageText = null;
            spouseMaritalText = null;
            spouseHousingText = null;
            ageVisibility = 0;
        }
        // empty spouse requirements are shown as "no limit"
        String spouseEducationText = (dirtyFlags & 0x2401L) != 0
                ? spouseEducationEmpty ? this.spouseEducation.getResources().getString(R.string.bu_xian) : spouseEducation : null;
        // Example: with the mask matched, an empty spouseJobs shows the R.string.bu_xian text and
        // a non-empty one shows as is; with no match the value is null but never written.
        String spouseJobsText = (dirtyFlags & 0x2801L) != 0
                ? spouseJobsEmpty ? this.spouseJobs.getResources().getString(R.string.bu_xian) : spouseJobs : null;
        String spouseLocationText = (dirtyFlags & 0x2001L) != 0
                ? spouseLocationEmpty ? this.spouseLocation.getResources().getString(R.string.bu_xian) : spouseLocation : null;
        // Each write uses the same mask as the computation of its value, so a view receives a
        // value only when it was derived in this pass.
        if ((dirtyFlags & 0x2001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.sexIcon, sexDrawable);
            // The avatar string is handed unchanged to DataBindingAdapters.loadImageUrl, including
            // null when the entity is null.
            DataBindingAdapters.loadImageUrl(this.avatarImg, avatarImg);
            TextViewBindingAdapter.setText(this.location, location);
            TextViewBindingAdapter.setText(this.createTime, createTimeText);
            TextViewBindingAdapter.setText(this.views, hitText);
            TextViewBindingAdapter.setText(this.soliloquy, soliloquy);
            TextViewBindingAdapter.setText(this.spouseLocation, spouseLocationText);
            TextViewBindingAdapter.setText(this.age, ageText);
            // Visibility is applied together with the text from the same entity, so the age view
            // is shown only when the age value was non-empty.
            this.age.setVisibility(ageVisibility);
            TextViewBindingAdapter.setText(this.height, heightText);
            TextViewBindingAdapter.setText(this.income, incomeText);
            this.income.setVisibility(incomeVisibility);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            TextViewBindingAdapter.setText(this.housing, housingText);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            TextViewBindingAdapter.setText(this.spouseAge, spouseAgeText);
        }
        if ((dirtyFlags & 0x2081L) != 0) {
            TextViewBindingAdapter.setText(this.spouseHousing, spouseHousingText);
        }
        if ((dirtyFlags & 0x2101L) != 0) {
            TextViewBindingAdapter.setText(this.spouseHeight, spouseHeightText);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            TextViewBindingAdapter.setText(this.spouseMarital, spouseMaritalText);
        }
        if ((dirtyFlags & 0x2401L) != 0) {
            TextViewBindingAdapter.setText(this.spouseEducation, spouseEducationText);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            TextViewBindingAdapter.setText(this.spouseJobs, spouseJobsText);
        }
        // The spouse income mask is 0x3001 because its property bit 0x1000 is combined with 0x2000
        // and 0x1.
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.spouseIncome, spouseIncomeText);
        }
        if ((dirtyFlags & 0x2005L) != 0) {
            TextViewBindingAdapter.setText(this.jobs, jobs);
        }
        if ((dirtyFlags & 0x2009L) != 0) {
            TextViewBindingAdapter.setText(this.education, education);
        }
        if ((dirtyFlags & 0x2011L) != 0) {
            TextViewBindingAdapter.setText(this.marital, maritalText);
        }
        // Set by field id 117 through bit 0x2, as well as by a new entity or invalidateAll.
        if ((dirtyFlags & 0x2003L) != 0) {
            TextViewBindingAdapter.setText(this.name, name);
        }
    }
}
