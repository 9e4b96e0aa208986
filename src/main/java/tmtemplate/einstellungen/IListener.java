package tmtemplate.einstellungen;

/** Told that something was saved, chosen or changed. */
public interface IListener {

    void updateListener(Object o);
}
