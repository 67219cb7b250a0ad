/*
 * Fills a read-only specifications header from an observable PlantletEntity: a publish-time line,
 * a browse-count line, and six measurement TextViews that each show the value followed by the cm
 * string, or the zan_wu string when the value is empty. setPlantlet and whole-object change
 * callbacks set bit 0x1 in dirtyFlags, invalidateAll sets 0x2, and either bit makes
 * executeBindings recompute and rewrite every bound view. Within that pass, extra local bits
 * record per measurement whether it is empty and gate the concatenation with cm. The static
 * inflate and bind methods create the binding from the layout or from an already inflated view.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.adapters.TextViewBindingAdapter;
import app.util2.DateUtil;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PlantletEntity;
import com.zenriren.util.string.StringUtil;

import java.util.Date;

public class PlantletDetailTitleSpecificationsBinding extends ViewDataBinding {

    // views
    private final LinearLayout root;

    /**
     * Most views are private because only executeBindings writes them; nameView and labelView,
     * found by id, are public and are not written here.
     */
    private final TextView publishTimeView;
    private final TextView browseCountView;
    private final TextView diameterView;
    private final TextView crownRadiusView;
    public final TextView labelView;
    private final TextView twigView;
    public final TextView nameView;
    private final TextView heightView;
    public final TextView dbhView;
    private final TextView rhizomeView;


    // variables
    private PlantletEntity plantlet;
    private static final ViewDataBinding.IncludedLayouts includes =null;
    private static final SparseIntArray viewsWithIds
            = new SparseIntArray();
    static {
        // name_tv and textView7 land in slots 9 and 10 by id, outside the tagged slots 1 to 8.
        viewsWithIds.put(R.id.name_tv, 9);
        viewsWithIds.put(R.id.textView7, 10);
    }
    // runtime
    private long dirtyFlags = -1;

    public PlantletDetailTitleSpecificationsBinding(DataBindingComponent bindingComponent, View root) {
        // Local field count 1: the plantlet is the only observed object, registered as local field
        // 0.
        super(bindingComponent, root, 1);

        // 11 slots: the root at 0, eight bound TextViews at 1 to 8, and the two id-only views at 9
        // and 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.publishTimeView = (TextView) bindings[1];
        this.publishTimeView.setTag(null);
        this.browseCountView = (TextView) bindings[2];
        this.browseCountView.setTag(null);
        this.diameterView = (TextView) bindings[3];
        this.diameterView.setTag(null);
        this.crownRadiusView = (TextView) bindings[4];
        this.crownRadiusView.setTag(null);
        this.heightView = (TextView) bindings[6];
        this.heightView.setTag(null);
        this.rhizomeView = (TextView) bindings[7];
        this.rhizomeView.setTag(null);
        this.twigView = (TextView) bindings[8];
        this.twigView.setTag(null);
        this.nameView = (TextView) bindings[9];
        this.labelView = (TextView) bindings[10];
        this.dbhView = (TextView) bindings[5];
        this.dbhView.setTag(null);
        // Registers this binding on the root view so DataBindingUtil lookups on that view return
        // this instance.
        setRootTag(root);

        // Forces the first pass to write every view through the full-refresh bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh and 0x1 a new or wholly changed plantlet; executeBindings
            // treats both alike through the mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 52 is the one variable accepted here and is the id setPlantlet announces; any
            // other id returns false.
            case 52:
                setPlantlet((PlantletEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPlantlet(PlantletEntity Plantlet) {
        // Moves the property-change registration to the new entity under local field 0 so
        // onFieldChange sees its notifications.
        updateRegistration(0, Plantlet);
        this.plantlet = Plantlet;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public PlantletEntity getPlantlet() {
        return plantlet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePlantlet((PlantletEntity) object, fieldId);
        }
        return false;
    }

    private boolean onChangePlantlet(PlantletEntity Plantlet, int fieldId) {
        // Only field id 0, the whole-object change, marks the binding dirty; a notification for a
        // single property returns false and leaves the views as they are.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Take and clear the flags under the lock so changes made while views are written set new
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean plantletHeightIsEmpty = false;
        boolean plantletDiameterIsEmpty = false;
        boolean plantletDbhIsEmpty = false;
        boolean plantletTwigIsEmpty = false;
        boolean plantletRhizomeIsEmpty = false;
        boolean plantletCrownRadiusIsEmpty = false;
        java.lang.String plantletHit = null;
        java.lang.String plantletHeight = null;
        java.lang.String plantletTwig = null;
        java.lang.String plantletDiameter = null;
        java.lang.String plantletDbh = null;
        java.lang.String plantletRhizome = null;
        java.lang.String plantletCrownRadius = null;
        Date plantletCreateTime = null;
        java.lang.String plantletCreateTime$ = null;
        // Read once so the whole pass works on one entity even if setPlantlet runs meanwhile.
        com.aw.citycommunity.entity.PlantletEntity plantlet = this.plantlet;
        java.lang.String publishTimeViewAndroidStringPublishTimePlantletPlantletCreateTime = null;
        java.lang.String plantletHitBrowseCountViewAndroidStringRenPlantletDiameterDiameterViewAndroidStringCmDiameterViewAndroidStringZanWu = null;

        // With bit 0x1 or 0x2 set, every value is read and every derived text rebuilt; there is no
        // refresh of a single property.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no plantlet all values stay null and still go through the emptiness checks
                // and the time formatter below.
                if (plantlet != null) {
                    plantletHit = plantlet.getHit();
                    // read plantlet.height
                    plantletHeight = plantlet.getHeight();
                    // read plantlet.twig
                    plantletTwig = plantlet.getTwig();
                    // read plantlet.diameter
                    plantletDiameter = plantlet.getDiameter();
                    // read plantlet.dbh
                    plantletDbh = plantlet.getDbh();
                    plantletRhizome = plantlet.getRhizome();
                    // read plantlet.crownRadius
                    plantletCrownRadius = plantlet.getCrownRadius();
                    plantletCreateTime = plantlet.getCreateTime();
                }


            // Each emptiness result is kept because it is used twice: to pick the flag bits just
            // below and to choose between zan_wu and the cm text later.
            plantletHeightIsEmpty = StringUtil.isEmpty((CharSequence) plantletHeight);
            plantletDiameterIsEmpty = StringUtil.isEmpty((CharSequence) plantletDiameter);
            plantletDbhIsEmpty = StringUtil.isEmpty((CharSequence) plantletDbh);
            plantletTwigIsEmpty = StringUtil.isEmpty((CharSequence) plantletTwig);
            plantletRhizomeIsEmpty = StringUtil.isEmpty((CharSequence) plantletRhizome);
            plantletCrownRadiusIsEmpty = StringUtil.isEmpty((CharSequence) plantletCrownRadius);
            // mark per field whether the "empty" text or the "value + cm" text is needed
            if (plantletHeightIsEmpty) {
                // Each measurement owns two bits, the higher for empty and the lower for a value:
                // height 0x80 and 0x40, diameter 0x8 and 0x4, dbh 0x2000 and 0x1000, twig 0x20 and
                // 0x10, rhizome 0x800 and 0x400, crownRadius 0x200 and 0x100.
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            if (plantletDiameterIsEmpty) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            if (plantletDbhIsEmpty) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            if (plantletTwigIsEmpty) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            if (plantletRhizomeIsEmpty) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            if (plantletCrownRadiusIsEmpty) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            // The publish line is the publish_time string followed by the relative text that
            // DateUtil.formatTimeAgo builds from the creation date.
            plantletCreateTime$ = DateUtil.formatTimeAgo(plantletCreateTime);
            // The browse line joins the plantlet_liu_lan string, the hit value and the ren string.
            plantletHitBrowseCountViewAndroidStringRenPlantletDiameterDiameterViewAndroidStringCmDiameterViewAndroidStringZanWu = browseCountView.getResources().getString(R.string.plantlet_liu_lan) + plantletHit + browseCountView.getResources().getString(R.string.ren);
            publishTimeViewAndroidStringPublishTimePlantletPlantletCreateTime = publishTimeView.getResources().getString(R.string.publish_time) + plantletCreateTime$;
        }
        java.lang.String plantletTwigViewAndroidStringCm = null;
        java.lang.String plantletHeightViewAndroidStringCm = null;
        java.lang.String plantletCrownRadiusViewAndroidStringCm = null;
        java.lang.String plantletRhizomeViewAndroidStringCm = null;
        java.lang.String plantletDbhViewAndroidStringCm = null;
        // Each value-plus-cm string is built only when that field's value bit was set above.
        // Example: a height of 120 sets 0x40, so this pass builds 120 followed by the cm string;
        // an empty height sets 0x80 instead and its concatenation is skipped.
        if ((dirtyFlags & 0x10L) != 0) {

            // read plantlet.twig + @string/cm
            plantletTwigViewAndroidStringCm = plantletTwig + twigView.getResources().getString(R.string.cm);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // read plantlet.height + @string/cm
            plantletHeightViewAndroidStringCm = plantletHeight + heightView.getResources().getString(R.string.cm);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // read plantlet.crownRadius + @string/cm
            plantletCrownRadiusViewAndroidStringCm = plantletCrownRadius + crownRadiusView.getResources().getString(R.string.cm);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // read plantlet.rhizome + @string/cm
            plantletRhizomeViewAndroidStringCm = plantletRhizome + rhizomeView.getResources().getString(R.string.cm);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // read plantlet.dbh + @string/cm
            plantletDbhViewAndroidStringCm = plantletDbh + dbhView.getResources().getString(R.string.cm);
        }


        // Diameter follows the same rule, gated by bit 0x4.
        java.lang.String plantletDiameterViewAndroidStringCm = null;
        if ((dirtyFlags & 0x4L) != 0) {
            // read plantlet.diameter + @string/cm
            plantletDiameterViewAndroidStringCm = plantletDiameter + diameterView.getResources().getString(R.string.cm);
        }


        java.lang.String plantletDiameterIsEmptyDiameterViewAndroidStringZanWuPlantletDiameterViewAndroidStringCm = null;
        java.lang.String plantletTwigIsEmptyTwigViewAndroidStringZanWuPlantletTwigViewAndroidStringCm = null;
        java.lang.String plantletHeightIsEmptyHeightViewAndroidStringZanWuPlantletHeightViewAndroidStringCm = null;
        java.lang.String plantletCrownRadiusIsEmptyCrownRadiusViewAndroidStringZanWuPlantletCrownRadiusViewAndroidStringCm = null;
        java.lang.String plantletRhizomeIsEmptyRhizomeViewAndroidStringZanWuPlantletRhizomeViewAndroidStringCm = null;
        java.lang.String plantletDbhIsEmptyDbhViewAndroidStringZanWuPlantletDbhViewAndroidStringCm = null;
        // Same mask as the read phase, so the choices below use the emptiness results and cm
        // strings from this pass; outside it every text local stays null.
        if ((dirtyFlags & 0x3L) != 0) {



            // An empty value shows the zan_wu string; otherwise the cm string built above is used,
            // which is set here because its bit was raised whenever the value was not empty.
            if(plantletDiameterIsEmpty) {
                    plantletDiameterIsEmptyDiameterViewAndroidStringZanWuPlantletDiameterViewAndroidStringCm = diameterView.getResources().getString(R.string.zan_wu);
            }
            else {
                    plantletDiameterIsEmptyDiameterViewAndroidStringZanWuPlantletDiameterViewAndroidStringCm = plantletDiameterViewAndroidStringCm;
            }

            if(plantletTwigIsEmpty) {
                    plantletTwigIsEmptyTwigViewAndroidStringZanWuPlantletTwigViewAndroidStringCm = twigView.getResources().getString(R.string.zan_wu);
            }
            else {
                    plantletTwigIsEmptyTwigViewAndroidStringZanWuPlantletTwigViewAndroidStringCm = plantletTwigViewAndroidStringCm;
            }

            if(plantletHeightIsEmpty) {
                    plantletHeightIsEmptyHeightViewAndroidStringZanWuPlantletHeightViewAndroidStringCm = heightView.getResources().getString(R.string.zan_wu);
            }
            else {
                    plantletHeightIsEmptyHeightViewAndroidStringZanWuPlantletHeightViewAndroidStringCm = plantletHeightViewAndroidStringCm;
            }

            if(plantletCrownRadiusIsEmpty) {
                    plantletCrownRadiusIsEmptyCrownRadiusViewAndroidStringZanWuPlantletCrownRadiusViewAndroidStringCm = crownRadiusView.getResources().getString(R.string.zan_wu);
            }
            else {
                    plantletCrownRadiusIsEmptyCrownRadiusViewAndroidStringZanWuPlantletCrownRadiusViewAndroidStringCm = plantletCrownRadiusViewAndroidStringCm;
            }

            if(plantletRhizomeIsEmpty) {
                    plantletRhizomeIsEmptyRhizomeViewAndroidStringZanWuPlantletRhizomeViewAndroidStringCm = rhizomeView.getResources().getString(R.string.zan_wu);
            }
            else {
                    plantletRhizomeIsEmptyRhizomeViewAndroidStringZanWuPlantletRhizomeViewAndroidStringCm = plantletRhizomeViewAndroidStringCm;
            }

            if(plantletDbhIsEmpty) {
                    plantletDbhIsEmptyDbhViewAndroidStringZanWuPlantletDbhViewAndroidStringCm = dbhView.getResources().getString(R.string.zan_wu);
            }
            else {
                    plantletDbhIsEmptyDbhViewAndroidStringZanWuPlantletDbhViewAndroidStringCm = plantletDbhViewAndroidStringCm;
                }
        }
        // All eight bound views are written together, so any property reaches the screen only
        // through a whole-object change or a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.publishTimeView, publishTimeViewAndroidStringPublishTimePlantletPlantletCreateTime);

            TextViewBindingAdapter.setText(this.browseCountView, plantletHitBrowseCountViewAndroidStringRenPlantletDiameterDiameterViewAndroidStringCmDiameterViewAndroidStringZanWu);

            TextViewBindingAdapter.setText(this.diameterView, plantletDiameterIsEmptyDiameterViewAndroidStringZanWuPlantletDiameterViewAndroidStringCm);
            TextViewBindingAdapter.setText(this.crownRadiusView, plantletCrownRadiusIsEmptyCrownRadiusViewAndroidStringZanWuPlantletCrownRadiusViewAndroidStringCm);
            TextViewBindingAdapter.setText(this.heightView, plantletHeightIsEmptyHeightViewAndroidStringZanWuPlantletHeightViewAndroidStringCm);
            TextViewBindingAdapter.setText(this.rhizomeView, plantletRhizomeIsEmptyRhizomeViewAndroidStringZanWuPlantletRhizomeViewAndroidStringCm);
            TextViewBindingAdapter.setText(this.twigView, plantletTwigIsEmptyTwigViewAndroidStringZanWuPlantletTwigViewAndroidStringCm);
            TextViewBindingAdapter.setText(this.dbhView, plantletDbhIsEmptyDbhViewAndroidStringZanWuPlantletDbhViewAndroidStringCm);
        }
    }

    public static PlantletDetailTitleSpecificationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component; DataBindingUtil inflates
        // include_plantlet_detail_title_specifications and returns its binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PlantletDetailTitleSpecificationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PlantletDetailTitleSpecificationsBinding) DataBindingUtil.inflate(inflater, R.layout.include_plantlet_detail_title_specifications, root, attachToRoot, bindingComponent);
    }

    public static PlantletDetailTitleSpecificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PlantletDetailTitleSpecificationsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the detached root directly.
        return bind(inflater.inflate(R.layout.include_plantlet_detail_title_specifications, null, false), bindingComponent);
    }

    public static PlantletDetailTitleSpecificationsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PlantletDetailTitleSpecificationsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted; any other view, including an
        // untagged one, throws.
        if (!"layout/include_plantlet_detail_title_specifications_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlantletDetailTitleSpecificationsBinding(bindingComponent, view);
    }
}
