package wrk;

import app.helpers.SystemLib;

import com.mysql.cj.jdbc.MysqlDataSource;

import exceptions.MyDBException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

/**
 * La classe ConnectionDS permet de se connecter au serveur MySQL
 * et d'y récupérer des connexions
 */
public class ConnectionDS {

    private final MysqlDataSource ds;

    /**
     * Constructeur à partir d'un fichier de propriétés
     *
     * @param nomProp chemin d'accès au fichier de propriétés
     * @throws MyDBException une exception décrivant la cause de problème s'il y en a un
     */
    public ConnectionDS(String nomProp) throws MyDBException {
        ds = new MysqlDataSource();
        Properties p = lireProperties(nomProp);
        ds.setUrl(p.getProperty("URL"));
        ds.setUser(p.getProperty("USER"));
        ds.setPassword(p.getProperty("PASS"));
    }

    /**
     * La méthode getConnection donne une connexion si tout se passe bien
     *
     * @return une connexion vers le SGBD
     * @throws MyDBException une exception décrivant la cause de problème s'il y en a un
     */
    public Connection getConnection() throws MyDBException {
        Connection connexion;
        try {
            connexion = ds.getConnection();
        } catch (SQLException ex) {
            throw new MyDBException(SystemLib.getFullMethodName(), ex.getMessage());
        }
        return connexion;
    }

    /**
     * La méthode lireProperties permet de lire un fichier de propriétés
     * contenant les informations concernant la base de données.
     * Ce fichier sera structuré comme suit:
     * URL=jdbc:mysql://localhost:3306/ma_base
     * USER=xxxxxxxx
     * PASS=xxxxxxxx
     *
     * @param nomfichier le nom du fichier de propriétés de configuration
     * @return un objet Properties avec les propriétés récupérées
     * @throws MyDBException une exception décrivant la cause de problème s'il y en a un
     */
    private Properties lireProperties(String nomfichier) throws MyDBException {
        Properties result = new Properties();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(nomfichier)))) {
            result.load(br);
        } catch (IOException ex) {
            throw new MyDBException(SystemLib.getFullMethodName(), ex.getMessage());
        }
        return result;
    }
}
