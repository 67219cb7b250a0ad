package action;

/**
 * What a dialog button does. The dialog calls {@link #onAction()}; subclasses override it or one
 * of its other names, onClick() and execute().
 */
public abstract class DialogAction {

    public void onAction() {
        onClick();
    }

    public void onClick() {
        execute();
    }

    public void execute() {
    }
}
