/*
 * Runs SQL reads and writes against the t_joueur table for the REST layer. connecter must be
 * called first, because it stores the ConnectionDS that every other method uses. Each method then
 * opens its own connection in try-with-resources, which closes it before returning. If connecter
 * was skipped, ds is null; the resulting NullPointerException is caught and rethrown as
 * MyDBException. The write methods return true when executeUpdate reports at least one affected
 * row.
 */
package wrk;

import app.helpers.SystemLib;

import exceptions.MyDBException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class DbWorker {

    private ConnectionDS ds;

    public DbWorker() {
    }

    public void connecter(String confPath) throws MyDBException {
        ds = new ConnectionDS(confPath);
    }

    public List<String> lireJoueur() throws MyDBException {
        List<String> res = new ArrayList<>();
        try (Connection dbConnexion = ds.getConnection(); Statement st = dbConnexion.createStatement(); ResultSet rs = st.executeQuery("SELECT * FROM t_joueur")) {
            while (rs.next()) {
                // Column 2 is read by position from SELECT *, so this depends on the table's
                // column order.
                res.add(rs.getString(2));
            }
        } catch (SQLException | NullPointerException ex) {
            throw new MyDBException(SystemLib.getFullMethodName(), ex.getMessage());
        }
        return res;
    }

    public boolean ajouterJoueur(String nom, String prenom) throws MyDBException {
        boolean res = false;
        // fk_classe and fk_equipe are always set to '1' for new players.
        try (Connection dbConnexion = ds.getConnection(); PreparedStatement st = dbConnexion.prepareStatement("INSERT INTO `t_joueur` (`nom_joueur`, `prenom_joueur`, `fk_classe`, `fk_equipe`) VALUES (?, ?, '1', '1')")) {
            st.setString(1, nom);
            st.setString(2, prenom);
            res = st.executeUpdate() != 0;
        } catch (SQLException | NullPointerException ex) {
            throw new MyDBException(SystemLib.getFullMethodName(), ex.getMessage());
        }
        return res;
    }

    public boolean modifierJoueur(String ancienNom, String nom, String prenom) throws MyDBException {
        boolean res = false;
        // The placeholders are, in order, the new name, the new first name, then the old name
        // matched in WHERE.
        try (Connection dbConnexion = ds.getConnection(); PreparedStatement st = dbConnexion.prepareStatement("UPDATE t_joueur SET nom_joueur=?, prenom_joueur=? WHERE nom_joueur=?")) {
            st.setString(1, nom);
            st.setString(2, prenom);
            st.setString(3, ancienNom);
            // The count covers every matched row, so renaming a name shared by two rows returns 2
            // and therefore true.
            res = st.executeUpdate() != 0;
        } catch (SQLException | NullPointerException ex) {
            throw new MyDBException(SystemLib.getFullMethodName(), ex.getMessage());
        }
        return res;
    }

    public boolean supprimerJoueur(String nom) throws MyDBException {
        boolean res = false;
        try (Connection dbConnexion = ds.getConnection(); PreparedStatement st = dbConnexion.prepareStatement("DELETE FROM t_joueur WHERE nom_joueur=?")) {
            st.setString(1, nom);
            res = st.executeUpdate() != 0;
        } catch (SQLException | NullPointerException ex) {
            throw new MyDBException(SystemLib.getFullMethodName(), ex.getMessage());
        }
        return res;
    }
}
