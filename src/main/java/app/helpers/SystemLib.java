package app.helpers;

/**
 * La classe SystemLib regroupe des méthodes utilitaires liées au système
 */
public class SystemLib {

    /**
     * La méthode getFullMethodName donne le nom complet (classe et méthode)
     * de la méthode qui l'appelle
     *
     * @return le nom complet de la méthode appelante, par ex. wrk.DbWorker.lireJoueur
     */
    public static String getFullMethodName() {
        StackTraceElement appelant = Thread.currentThread().getStackTrace()[2];
        return appelant.getClassName() + "." + appelant.getMethodName();
    }
}
