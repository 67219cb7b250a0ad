/*
 * Two-way binds six EditTexts to the string measurements of an observable PlantletEntity. Data
 * flows out in executeBindings, which copies the entity's values into the fields whenever bit 0x1
 * (setPlantlet or a whole-object change) or 0x2 (invalidateAll) is set. Data flows back through
 * one InverseBindingListener per field, each writing the edited text into the matching setter of
 * the current entity. The listeners are attached only in a pass with bit 0x2, which the
 * constructor's invalidateAll supplies for the first pass. The static inflate and bind methods
 * create the binding from the layout or from an already inflated view.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import android.databinding.adapters.TextViewBindingAdapter;
import com.aw.citycommunity.R;
import com.aw.citycommunity.entity.PlantletEntity;

public class PlantletSpecificationsBinding extends ViewDataBinding {

    /**
     * twigView, heightView and dbhView are public; all six fields are filled and watched the same
     * way.
     */
    public final EditText twigView;
    public final EditText heightView;
    public final EditText dbhView;
    private final LinearLayout root;
    private final EditText diameterView;
    private final EditText crownRadiusView;
    private final EditText rhizomeView;

    /**
     * Runs on each text change of twigView once its watcher is attached, copying the current text
     * into the entity; edits made while no plantlet is set are not stored anywhere.
     */
    private InverseBindingListener twigListener=new InverseBindingListener() {
        @Override
        public void onChange() {
            String twig= TextViewBindingAdapter.getTextString(twigView);
            // Copying the field into a local lets the null check and the setter call see the same
            // entity even if setPlantlet runs in between.
            PlantletEntity plantletEntity=plantlet;
            if(plantletEntity!=null){
                plantletEntity.setTwig(twig);
            }
        }
    };

    /**
     * Each remaining listener repeats this pattern for its own EditText and entity setter.
     */
    private InverseBindingListener heightListener=new InverseBindingListener() {
        @Override
        public void onChange() {
            String height=TextViewBindingAdapter.getTextString(heightView);
            PlantletEntity plantletEntity=plantlet;
            if(plantletEntity!=null){
                plantletEntity.setHeight(height);
            }
        }
    };

    private InverseBindingListener dbhListener=new InverseBindingListener() {
        @Override
        public void onChange() {
            String dhb=TextViewBindingAdapter.getTextString(dbhView);;
            PlantletEntity plantletEntity=plantlet;
            if(plantletEntity!=null){
                plantletEntity.setDbh(dhb);
            }

        }
    };

    private InverseBindingListener diameterListener=new InverseBindingListener() {
        @Override
        public void onChange() {
            String diameter=TextViewBindingAdapter.getTextString(diameterView);;
            PlantletEntity plantletEntity=plantlet;
            if(plantletEntity!=null){
                plantletEntity.setDiameter(diameter);
            }

        }
    };

    private InverseBindingListener crownRadiusListener=new InverseBindingListener() {
        @Override
        public void onChange() {
            String crownRadius=TextViewBindingAdapter.getTextString(crownRadiusView);;
            PlantletEntity plantletEntity=plantlet;
            if(plantletEntity!=null){
                plantletEntity.setCrownRadius(crownRadius);
            }

        }
    };

    private InverseBindingListener rhizomeListener=new InverseBindingListener() {
        @Override
        public void onChange() {
            String rhizome=TextViewBindingAdapter.getTextString(rhizomeView);;
            PlantletEntity plantletEntity=plantlet;
            if(plantletEntity!=null){
                plantletEntity.setRhizome(rhizome);
            }

        }
    };



    // variables
    private PlantletEntity plantlet;

    private static final ViewDataBinding.IncludedLayouts includes =null;
    /**
     * With no id map, every view reaches mapBindings through its binding tag, giving the 7 slots
     * read in the constructor.
     */
    private static final SparseIntArray viewsWithIds = null;
    // runtime
    private long dirtyFlags = -1;

    public PlantletSpecificationsBinding(DataBindingComponent bindingComponent, View root) {
        // One observed object: the plantlet, registered as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.twigView = (EditText) bindings[6];
        this.twigView.setTag(null);
        this.heightView = (EditText) bindings[4];
        this.heightView.setTag(null);
        this.dbhView = (EditText) bindings[3];
        this.dbhView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.diameterView = (EditText) bindings[1];
        this.diameterView.setTag(null);
        this.crownRadiusView = (EditText) bindings[2];
        this.crownRadiusView.setTag(null);
        this.rhizomeView = (EditText) bindings[5];
        this.rhizomeView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass both fills the fields and attaches the six watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that attaches the watchers; 0x1 alone refreshes just the texts.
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
            // Id 127 is the one variable this layout accepts, and setPlantlet announces the same
            // id.
            case 127 :
                setPlantlet((PlantletEntity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPlantlet(PlantletEntity Plantlet) {
        // Moves the change registration to the new entity under local field 0 so onFieldChange
        // receives its notifications.
        updateRegistration(0, Plantlet);
        this.plantlet = Plantlet;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    public PlantletEntity getPlantlet() {
        return plantlet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlantlet((PlantletEntity) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlantlet(PlantletEntity Plantlet, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification, field id 0, triggers a refresh; single-property
            // notifications return false and cause no rebind.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during the pass trigger another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String plantletRhizome = null;
        java.lang.String plantletCrownRadius = null;
        java.lang.String plantletDiameter = null;
        java.lang.String plantletDbh = null;
        java.lang.String plantletTwig = null;
        java.lang.String plantletHeight = null;
        // Read once so all six fields come from one entity in this pass.
        com.aw.citycommunity.entity.PlantletEntity plantlet = this.plantlet;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no plantlet every value stays null and each field is set from null below.
                if (plantlet != null) {
                    // read plantlet.rhizome
                    plantletRhizome = plantlet.getRhizome();
                    // read plantlet.crownRadius
                    plantletCrownRadius = plantlet.getCrownRadius();
                    // read plantlet.diameter
                    plantletDiameter = plantlet.getDiameter();
                    // read plantlet.dbh
                    plantletDbh = plantlet.getDbh();
                    // read plantlet.twig
                    plantletTwig = plantlet.getTwig();
                    // read plantlet.height
                    plantletHeight = plantlet.getHeight();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a field alone when its text already matches,
            // so writing back a value a listener just stored does not disturb the field being
            // edited.
            TextViewBindingAdapter.setText(this.twigView, plantletTwig);
            TextViewBindingAdapter.setText(this.heightView, plantletHeight);
            TextViewBindingAdapter.setText(this.dbhView, plantletDbh);
            TextViewBindingAdapter.setText(this.diameterView, plantletDiameter);
            TextViewBindingAdapter.setText(this.crownRadiusView, plantletCrownRadius);
            TextViewBindingAdapter.setText(this.rhizomeView, plantletRhizome);
        }
        // Watchers are installed only on a full refresh; after setPlantlet alone the existing ones
        // stay in place, and because the listeners read the plantlet field at call time they
        // follow the new entity.
        if ((dirtyFlags & 0x2L) != 0) {

            // The before, on and after callbacks are null; only the InverseBindingListener is
            // supplied, and the adapter calls it as the text changes.
            TextViewBindingAdapter.setTextWatcher(this.twigView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, twigListener);
            TextViewBindingAdapter.setTextWatcher(this.heightView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, heightListener);
            TextViewBindingAdapter.setTextWatcher(this.dbhView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, dbhListener);
            TextViewBindingAdapter.setTextWatcher(this.diameterView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, diameterListener);
            TextViewBindingAdapter.setTextWatcher(this.crownRadiusView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, crownRadiusListener);
            TextViewBindingAdapter.setTextWatcher(this.rhizomeView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, rhizomeListener);
        }


    }

    public static PlantletSpecificationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component; DataBindingUtil inflates include_plantelt_specifications and
        // returns its binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PlantletSpecificationsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PlantletSpecificationsBinding)DataBindingUtil.inflate(inflater, R.layout.include_plantelt_specifications, root, attachToRoot, bindingComponent);
    }
    public static PlantletSpecificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PlantletSpecificationsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the detached root directly.
        return bind(inflater.inflate(R.layout.include_plantelt_specifications, null, false), bindingComponent);
    }
    public static PlantletSpecificationsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PlantletSpecificationsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's binding tag, including an untagged
        // view.
        if (!"layout/include_plantelt_specifications_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PlantletSpecificationsBinding(bindingComponent, view);
    }

}
