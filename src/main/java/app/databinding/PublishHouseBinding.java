/*
 * Connects the activity_publish_house layout to a NewHouseEntity in both directions.
 * executeBindings copies eighteen string properties of the house into DetailInputFieldView
 * widgets, and one InverseBindingListener per widget copies an edited value back through the
 * matching setter. Setting a house, or a whole-object change reported by the house, sets bit 0x1
 * in mDirtyFlags, while invalidateAll sets bit 0x2; requestRebind then leads to executeBindings,
 * which consumes the bits. Bit 0x2 also installs the listeners, so the constructor's invalidateAll
 * must run before any edit can reach the house. Radio groups, field selectors and the publish
 * button are only exposed as public fields.
 */
package app.databinding;

import android.view.View;

import com.aw.citycommunity.widget.FieldSelectView;

/**
 * Holds the view references and the dirty-bit state for one inflated layout; mDirtyFlags starts at
 * -1 (every bit set), so hasPendingBindings reports true until the constructor's invalidateAll
 * narrows it to 0x2.
 */
public class PublishHouseBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null here and resolves every slot
     * from this root's own view tree.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no bound expression to their slot in the bindings array;
     * slots 19 to 28 are filled this way, while slots 0 to 18 are the bound views the constructor
     * reads by index.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // status_group takes slot 19 and the label text view slot 20, matching the casts to
        // RadioGroup and TextView in the constructor.
        sViewsWithIds.put(com.aw.citycommunity.R.id.status_group, 19);
        sViewsWithIds.put(com.aw.citycommunity.R.id.view_detail_input_field_label_tv, 20);
        sViewsWithIds.put(com.aw.citycommunity.R.id.period_room, 21);
        sViewsWithIds.put(com.aw.citycommunity.R.id.existing_room, 22);
        sViewsWithIds.put(com.aw.citycommunity.R.id.open_time_view, 23);
        sViewsWithIds.put(com.aw.citycommunity.R.id.presell_group, 24);
        sViewsWithIds.put(com.aw.citycommunity.R.id.presell_yes, 25);
        sViewsWithIds.put(com.aw.citycommunity.R.id.presell_no, 26);
        sViewsWithIds.put(com.aw.citycommunity.R.id.marking_time_view, 27);
        // publish_btn holds the last slot, 28, which is why mapBindings is asked for 29 entries.
        sViewsWithIds.put(com.aw.citycommunity.R.id.publish_btn, 28);
    }
    // views
    public final android.widget.RadioButton existingRoom;
    /**
     * No expression in this class reads or writes this selector; it is public so the holder of the
     * binding can work with it directly.
     */
    public final FieldSelectView markingTimeView;
    /**
     * Slot 0 of the bindings array; nothing is bound to it, but its tag is cleared along with
     * slots 1 to 18.
     */
    private final android.widget.ScrollView scrollView;
    // variables
    private com.aw.citycommunity.entity.NewHouseEntity house;
    // listeners
    private android.databinding.InverseBindingListener communityListener = new android.databinding.InverseBindingListener() {
        // Runs when communityView reports an edit: pulls the widget's current text through
        // getDifvValue and writes it with setCommunity. The house field is read at call time, so
        // after setHouse(other) an edit lands on the new entity.
        @Override
        public void onChange() {
            // Inverse of house.community
            String _communityGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(communityView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            // A null house drops the edit: the value stays only in the widget until the next value
            // push in executeBindings replaces it.
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setCommunity(_communityGetDifvValue);
            }
        }
    };
    /**
     * Same write-back as communityListener, for decorateView (slot 10) into setDecorate; every
     * listener below follows this read-view, check-null, call-setter shape with only the view and
     * setter changing.
     */
    private android.databinding.InverseBindingListener decorateListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of house.decorate
            String _decorateGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(decorateView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setDecorate(_decorateGetDifvValue);
            }
        }
    };
    /**
     * Carries costView (slot 11) into setCost; the value is passed on as the raw String the widget
     * returns, with no parsing or trimming here.
     */
    private android.databinding.InverseBindingListener costListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of house.cost
            String _costGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(costView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setCost(_costGetDifvValue);
            }
        }
    };
    /**
     * Carries parkCountView (slot 12) into setParkCount; although it is a count, it travels as a
     * String in both directions.
     */
    private android.databinding.InverseBindingListener parkCountListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of house.parkCount
            String _parkCountGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(parkCountView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setParkCount(_parkCountGetDifvValue);
            }
        }
    };
    /**
     * planCountView (slot 13) writes through setPlancount, whose lower-case c matches the
     * getPlancount read that feeds the same view in executeBindings.
     */
    private android.databinding.InverseBindingListener planCountListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of house.plancount
            String _planCountGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(planCountView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setPlancount(_planCountGetDifvValue);
            }
        }
    };
    /**
     * Carries plotRatioView (slot 14) into setPlotRatio; the ratio is kept as text exactly as
     * entered.
     */
    private android.databinding.InverseBindingListener plotRatioListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of house.plotRatio
            String _plotRatioGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(plotRatioView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setPlotRatio(_plotRatioGetDifvValue);
            }
        }
    };
    /**
     * Carries buildingNameView (slot 15) into setBuildingName when a house is set.
     */
    private android.databinding.InverseBindingListener buildingNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of house.buildingName
            String _buildingNameGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(buildingNameView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setBuildingName(_buildingNameGetDifvValue);
            }
        }
    };
    /**
     * Carries introductionView (slot 16) into setIntroduction; a long free-text value is handled
     * the same way as the short fields.
     */
    private android.databinding.InverseBindingListener introductionListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of house.introduction
            String _introductionGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(introductionView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setIntroduction(_introductionGetDifvValue);
            }
        }
    };
    /**
     * Carries linkView (slot 17) into setLink without any format check at this layer.
     */
    private android.databinding.InverseBindingListener linkListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of house.link
            String _linkGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(linkView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setLink(_linkGetDifvValue);
            }
        }
    };
    /**
     * Carries phoneView (slot 18, the highest bound slot) into setPhone, again as unvalidated
     * text.
     */
    private android.databinding.InverseBindingListener phoneListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of house.phone
            String _phoneGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(phoneView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setPhone(_phoneGetDifvValue);
            }
        }
    };
    /**
     * Carries doorModelView (slot 2) into setDoorModel; slots 1 to 9 cover the fields declared
     * from community through buildingAddress in view order.
     */
    private android.databinding.InverseBindingListener doorModelListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of house.doorModel
            String _doorModelGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(doorModelView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setDoorModel(_doorModelGetDifvValue);
            }
        }
    };
    /**
     * Carries areaView (slot 3) into setArea as text.
     */
    private android.databinding.InverseBindingListener areaListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of house.area
            String _areaGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(areaView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setArea(_areaGetDifvValue);
            }
        }
    };
    /**
     * Carries floorView (slot 4) into setFloor; it is not compared with sumFloor anywhere in this
     * class.
     */
    private android.databinding.InverseBindingListener floorListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of house.floor
            String _floorGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(floorView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setFloor(_floorGetDifvValue);
            }
        }
    };
    /**
     * Carries sumFloorView (slot 5) into setSumFloor, independent of the floor value.
     */
    private android.databinding.InverseBindingListener sumFloorListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of house.sumFloor
            String _sumFloorGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(sumFloorView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setSumFloor(_sumFloorGetDifvValue);
            }
        }
    };
    /**
     * Carries averagePriceView (slot 6) into setAveragePrice as the widget's String.
     */
    private android.databinding.InverseBindingListener averagePriceListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of house.averagePrice
            String _averagePriceGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(averagePriceView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setAveragePrice(_averagePriceGetDifvValue);
            }
        }
    };
    /**
     * Carries houseAgeView (slot 7) into setHouseAge.
     */
    private android.databinding.InverseBindingListener houseAgeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of house.houseAge
            String _houseAgeGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(houseAgeView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setHouseAge(_houseAgeGetDifvValue);
            }
        }
    };
    /**
     * Carries developerView (slot 8) into setDeveloper.
     */
    private android.databinding.InverseBindingListener developerListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of house.developer
            String _developerGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(developerView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setDeveloper(_developerGetDifvValue);
            }
        }
    };
    /**
     * Carries buildingAddressView (slot 9) into setBuildingAddress; this is the last of the
     * eighteen listeners, each installed only by the 0x2 branch of executeBindings.
     */
    private android.databinding.InverseBindingListener buildingAddressListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of house.buildingAddress
            String _buildingAddressGetDifvValue = com.aw.citycommunity.widget.DetailInputFieldBindings.getDifvValue(buildingAddressView);
            // house != null
            boolean _houseJavaLangObjectNull = false;
            // house
            com.aw.citycommunity.entity.NewHouseEntity _house = house;
            _houseJavaLangObjectNull = (_house) != (null);
            if (_houseJavaLangObjectNull) {
                _house.setBuildingAddress(_buildingAddressGetDifvValue);
            }
        }
    };
    /**
     * Eighteen two-way fields, each paired with one listener above and one getter and setter on
     * NewHouseEntity; they stay private because only executeBindings and the listeners use them.
     */
    private final com.aw.citycommunity.widget.DetailInputFieldView communityView;
    private final com.aw.citycommunity.widget.DetailInputFieldView decorateView;
    private final com.aw.citycommunity.widget.DetailInputFieldView costView;
    private final com.aw.citycommunity.widget.DetailInputFieldView parkCountView;
    private final com.aw.citycommunity.widget.DetailInputFieldView planCountView;
    private final com.aw.citycommunity.widget.DetailInputFieldView plotRatioView;
    private final com.aw.citycommunity.widget.DetailInputFieldView buildingNameView;
    private final com.aw.citycommunity.widget.DetailInputFieldView introductionView;
    private final com.aw.citycommunity.widget.DetailInputFieldView linkView;
    private final com.aw.citycommunity.widget.DetailInputFieldView phoneView;
    private final com.aw.citycommunity.widget.DetailInputFieldView doorModelView;
    private final com.aw.citycommunity.widget.DetailInputFieldView areaView;
    private final com.aw.citycommunity.widget.DetailInputFieldView floorView;
    private final com.aw.citycommunity.widget.DetailInputFieldView sumFloorView;
    private final com.aw.citycommunity.widget.DetailInputFieldView averagePriceView;
    private final com.aw.citycommunity.widget.DetailInputFieldView houseAgeView;
    private final com.aw.citycommunity.widget.DetailInputFieldView developerView;
    private final com.aw.citycommunity.widget.DetailInputFieldView buildingAddressView;
    /**
     * These public views carry no bound expression; this class assigns them in the constructor and
     * never reads or writes them afterwards.
     */
    public final com.aw.citycommunity.widget.FieldSelectView openTimeView;
    public final android.widget.RadioButton periodRoom;
    public final android.widget.RadioGroup presellGroup;
    public final android.widget.RadioButton presellNo;
    public final android.widget.RadioButton presellYes;
    public final android.widget.Button publishButton;
    public final android.widget.RadioGroup statusGroup;
    public final android.widget.TextView labelText;
    // runtime
    private long mDirtyFlags = -1;

    /**
     * Builds the binding over an already inflated root; the 1 passed to super is the count of
     * observable local fields, only house as local field 0, which updateRegistration(0, ...) and
     * onFieldChange case 0 both rely on.
     */
    public PublishHouseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the tree once and returns 29 slots; if the layout's bound views or
        // sViewsWithIds change without this count and the indices below, views land in the wrong
        // fields or the casts fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.existingRoom = (android.widget.RadioButton) bindings[22];
        this.markingTimeView = (com.aw.citycommunity.widget.FieldSelectView) bindings[27];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Tags on slots 0 to 18 are set to null after mapping; the id-only views from slot 19 on
        // keep whatever tag they already had.
        this.scrollView.setTag(null);
        this.communityView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[1];
        this.communityView.setTag(null);
        this.decorateView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[10];
        this.decorateView.setTag(null);
        this.costView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[11];
        this.costView.setTag(null);
        this.parkCountView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[12];
        this.parkCountView.setTag(null);
        this.planCountView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[13];
        this.planCountView.setTag(null);
        this.plotRatioView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[14];
        this.plotRatioView.setTag(null);
        this.buildingNameView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[15];
        this.buildingNameView.setTag(null);
        this.introductionView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[16];
        this.introductionView.setTag(null);
        this.linkView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[17];
        this.linkView.setTag(null);
        this.phoneView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[18];
        this.phoneView.setTag(null);
        this.doorModelView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[2];
        this.doorModelView.setTag(null);
        this.areaView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[3];
        this.areaView.setTag(null);
        this.floorView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[4];
        this.floorView.setTag(null);
        this.sumFloorView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[5];
        this.sumFloorView.setTag(null);
        this.averagePriceView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[6];
        this.averagePriceView.setTag(null);
        this.houseAgeView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[7];
        this.houseAgeView.setTag(null);
        this.developerView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[8];
        this.developerView.setTag(null);
        this.buildingAddressView = (com.aw.citycommunity.widget.DetailInputFieldView) bindings[9];
        this.buildingAddressView.setTag(null);
        this.openTimeView = (com.aw.citycommunity.widget.FieldSelectView) bindings[23];
        this.periodRoom = (android.widget.RadioButton) bindings[21];
        this.presellGroup = (android.widget.RadioGroup) bindings[24];
        this.presellNo = (android.widget.RadioButton) bindings[26];
        this.presellYes = (android.widget.RadioButton) bindings[25];
        this.publishButton = (android.widget.Button) bindings[28];
        this.statusGroup = (android.widget.RadioGroup) bindings[19];
        this.labelText = (android.widget.TextView) bindings[20];
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks full invalidation (0x2) and asks for a rebind, so the first executeBindings pushes
        // values (nulls if no house is set yet) and installs all eighteen listeners.
        invalidateAll();
    }
    /**
     * Assigns rather than ORs the flag, so a pending 0x1 is replaced; nothing is lost because 0x2
     * alone passes the 0x3 test that refreshes every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * True while any dirty bit is still set, that is, between a change or invalidation and the
     * executeBindings pass that zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Accepts only variable id 127, the same id setHouse announces; any other id returns false and
     * changes nothing. A non-null value that is not a NewHouseEntity fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            if (127 == variableId) {
                setHouse((com.aw.citycommunity.entity.NewHouseEntity) variable);
                variableSet = true;
            }
        return variableSet;
    }

    /**
     * Moves observation to the new entity before storing it, so the previous house stops reporting
     * to this binding and the new one reports as local field 0. Null is accepted, and the next
     * pass then writes null into every input view.
     */
    public void setHouse(com.aw.citycommunity.entity.NewHouseEntity house) {
        updateRegistration(0, house);
        this.house = house;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the variable change to this binding's own observers before the rebind is
        // requested.
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    public com.aw.citycommunity.entity.NewHouseEntity getHouse() {
        return house;
    }

    /**
     * Routes change callbacks from registered observables; only local field 0, the house, exists,
     * so any other id returns false.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHouse((com.aw.citycommunity.entity.NewHouseEntity) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, marks the house dirty; a notification for a single
     * property id returns false and sets no bit, so it does not refresh the views by itself.
     * Returning true is what makes the caller schedule a rebind.
     */
    private boolean onChangeHouse(com.aw.citycommunity.entity.NewHouseEntity HouseObj, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a change arriving mid-pass sets fresh bits
     * and is handled by the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String houseCommunity = null;
        java.lang.String houseDecorate = null;
        java.lang.String houseCost = null;
        java.lang.String houseParkCount = null;
        java.lang.String housePlancount = null;
        java.lang.String housePlotRatio = null;
        java.lang.String houseBuildingName = null;
        java.lang.String houseIntroduction = null;
        java.lang.String houseLink = null;
        java.lang.String housePhone = null;
        java.lang.String houseDoorModel = null;
        java.lang.String houseArea = null;
        java.lang.String houseFloor = null;
        java.lang.String houseSumFloor = null;
        java.lang.String houseAveragePrice = null;
        java.lang.String houseHouseAge = null;
        java.lang.String houseDeveloper = null;
        java.lang.String houseBuildingAddress = null;
        // model
        com.aw.citycommunity.entity.NewHouseEntity house = this.house;

        // The 0x3 mask matches either a house change (0x1) or full invalidation (0x2). Example:
        // after setHouse the flags are 0x1, so 0x1 & 0x3 = 0x1 reads and pushes values, while 0x1
        // & 0x2 = 0 skips listener installation.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no house all eighteen strings stay null, and each view still receives that
                // null in the push below.
                if (house != null) {
                    // read house.community
                    houseCommunity = house.getCommunity();
                    // read house.decorate
                    houseDecorate = house.getDecorate();
                    // read house.cost
                    houseCost = house.getCost();
                    // read house.parkCount
                    houseParkCount = house.getParkCount();
                    // read house.plancount
                    housePlancount = house.getPlancount();
                    // read house.plotRatio
                    housePlotRatio = house.getPlotRatio();
                    // read house.buildingName
                    houseBuildingName = house.getBuildingName();
                    // read house.introduction
                    houseIntroduction = house.getIntroduction();
                    // read house.link
                    houseLink = house.getLink();
                    // read house.phone
                    housePhone = house.getPhone();
                    // read house.doorModel
                    houseDoorModel = house.getDoorModel();
                    // read house.area
                    houseArea = house.getArea();
                    // read house.floor
                    houseFloor = house.getFloor();
                    // read house.sumFloor
                    houseSumFloor = house.getSumFloor();
                    // read house.averagePrice
                    houseAveragePrice = house.getAveragePrice();
                    // read house.houseAge
                    houseHouseAge = house.getHouseAge();
                    // read house.developer
                    houseDeveloper = house.getDeveloper();
                    // read house.buildingAddress
                    houseBuildingAddress = house.getBuildingAddress();
                }
        }
        // Pushes each value through setDifvValue in the same order as the reads; this runs even
        // when house is null.
        if ((dirtyFlags & 0x3L) != 0) {

                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.communityView, houseCommunity);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.decorateView, houseDecorate);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.costView, houseCost);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.parkCountView, houseParkCount);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.planCountView, housePlancount);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.plotRatioView, housePlotRatio);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.buildingNameView, houseBuildingName);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.introductionView, houseIntroduction);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.linkView, houseLink);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.phoneView, housePhone);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.doorModelView, houseDoorModel);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.areaView, houseArea);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.floorView, houseFloor);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.sumFloorView, houseSumFloor);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.averagePriceView, houseAveragePrice);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.houseAgeView, houseHouseAge);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.developerView, houseDeveloper);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValue(this.buildingAddressView, houseBuildingAddress);
        }
        // Only full invalidation installs the inverse listeners. setHouse never sets 0x2, so they
        // are attached once and keep working across house swaps because each one reads the house
        // field when it fires.
        if ((dirtyFlags & 0x2L) != 0) {

                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.communityView, (android.databinding.InverseBindingListener)communityListener);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.decorateView, (android.databinding.InverseBindingListener)decorateListener);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.costView, (android.databinding.InverseBindingListener)costListener);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.parkCountView, (android.databinding.InverseBindingListener)parkCountListener);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.planCountView, (android.databinding.InverseBindingListener)planCountListener);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.plotRatioView, (android.databinding.InverseBindingListener)plotRatioListener);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.buildingNameView, (android.databinding.InverseBindingListener)buildingNameListener);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.introductionView, (android.databinding.InverseBindingListener)introductionListener);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.linkView, (android.databinding.InverseBindingListener)linkListener);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.phoneView, (android.databinding.InverseBindingListener)phoneListener);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.doorModelView, (android.databinding.InverseBindingListener)doorModelListener);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.areaView, (android.databinding.InverseBindingListener)areaListener);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.floorView, (android.databinding.InverseBindingListener)floorListener);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.sumFloorView, (android.databinding.InverseBindingListener)sumFloorListener);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.averagePriceView, (android.databinding.InverseBindingListener)averagePriceListener);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.houseAgeView, (android.databinding.InverseBindingListener)houseAgeListener);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.developerView, (android.databinding.InverseBindingListener)developerListener);
                com.aw.citycommunity.widget.DetailInputFieldBindings.setDifvValueListener(this.buildingAddressView, (android.databinding.InverseBindingListener)buildingAddressListener);
        }
    }
    /**
     * Uses the default binding component; the four-argument overload does the inflation of
     * activity_publish_house into root.
     */
    public static PublishHouseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil.inflate, which attaches the new view to root only when
     * attachToRoot is true and returns the binding, cast to this class.
     */
    public static PublishHouseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PublishHouseBinding)android.databinding.DataBindingUtil.inflate(inflater, com.aw.citycommunity.R.layout.activity_publish_house, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default binding component and inflates with no parent.
     */
    public static PublishHouseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, then hands the new view to bind, which
     * checks its tag before building the binding.
     */
    public static PublishHouseBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.aw.citycommunity.R.layout.activity_publish_house, null, false), bindingComponent);
    }
    /**
     * Binds an existing view using the default binding component.
     */
    public static PublishHouseBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException, naming the tag it found, for any view whose tag is not this
     * layout's tag string, so a view from another layout cannot be mapped by these slot indices.
     */
    public static PublishHouseBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_publish_house_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishHouseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): house
        flag 1 (0x2L): null
    flag mapping end*/
}
