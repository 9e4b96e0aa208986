package tmtemplate.tmUtils;

/** A form told of changes of its fields. */
public interface TmListenersInterface {

    boolean isFormInitialisiert();

    void feldeGeaendert(int nr);
}
