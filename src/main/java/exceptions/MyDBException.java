package exceptions;

/**
 * La classe MyDBException décrit un problème survenu lors d'un accès
 * à la base de données
 */
public class MyDBException extends Exception {

    /**
     * Constructeur
     *
     * @param methode le nom complet de la méthode où le problème est survenu
     * @param message la cause du problème
     */
    public MyDBException(String methode, String message) {
        super(methode + " : " + message);
    }
}
