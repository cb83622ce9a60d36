/*
 * Runs the DB resource's add, list, rename and delete operations against a live database and
 * checks their "OK"/"KO" replies, reading the member list back as a JSON array of names. The fixed
 * test names are removed after each test so rows do not pile up between runs.
 */
package rest;

import com.google.gson.Gson;

import exceptions.MyDBException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import wrk.DbWorker;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Les quatre tâches de DB, appelées comme Jersey les appelle, sur la base de conf/mysql.conf
 */
class DBTest {

    private final DB db = new DB();

    private List<String> membres() {
        // Assumes getMembers returns a JSON array of strings; Gson maps it to String[].
        return Arrays.asList(new Gson().fromJson(db.getMembers(), String[].class));
    }

    @AfterEach
    void nettoyer() {
        // Deletes all three names whether or not the test created them; the "KO" for an absent
        // name is ignored.
        for (String nom : new String[]{"TestAlpha", "TestBeta", "TestGamma"}) {
            db.effacerMembre(nom);
        }
    }

    @Test
    void ajouterPuisLire() {
        assertEquals("OK", db.addMembre("TestAlpha", "Anne"));
        assertEquals("OK", db.addMembre("TestBeta", "Bob"));
        // containsAll rather than equality, since the table may hold other members.
        assertTrue(membres().containsAll(List.of("TestAlpha", "TestBeta")));
    }

    @Test
    void modifier() {
        db.addMembre("TestAlpha", "Anne");
        assertEquals("OK", db.modifierMembre("TestAlpha", "TestGamma", "Gil"));
        List<String> noms = membres();
        assertTrue(noms.contains("TestGamma"));
        assertFalse(noms.contains("TestAlpha"));
        // The old name no longer exists after the rename, so renaming it again must fail.
        assertEquals("KO", db.modifierMembre("TestAlpha", "TestBeta", "Bob"));
    }

    @Test
    void effacer() {
        db.addMembre("TestAlpha", "Anne");
        assertEquals("OK", db.effacerMembre("TestAlpha"));
        assertFalse(membres().contains("TestAlpha"));
        assertEquals("KO", db.effacerMembre("TestAlpha"));
    }

    @Test
    void erreurNommeMethodeEtCause() throws Exception {
        MyDBException e = assertThrows(MyDBException.class, () -> new DbWorker().connecter("absent.conf"));
        // The prefix is the failing method's full name followed by " : ", as MyDBException builds
        // it.
        assertTrue(e.getMessage().startsWith("wrk.ConnectionDS.lireProperties : "), e.getMessage());
        assertTrue(e.getMessage().contains("absent.conf"), e.getMessage());

        Path conf = Files.createTempFile("mysql", ".conf");
        Files.writeString(conf, "URL=jdbc:mysql://localhost:3306/db_joueurs\nUSER=inconnu\nPASS=faux\n");
        DbWorker w = new DbWorker();
        // Connecting with wrong credentials still succeeds because only the file is read here; the
        // login is refused at the first query below.
        w.connecter(conf.toString());
        e = assertThrows(MyDBException.class, w::lireJoueur);
        assertTrue(e.getMessage().startsWith("wrk.ConnectionDS.getConnection : Access denied"), e.getMessage());
        Files.delete(conf);
    }
}
