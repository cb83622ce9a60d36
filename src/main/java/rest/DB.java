/*
 * JAX-RS resource under the path "db" that exposes the players table over HTTP: GET lists names as
 * JSON, while POST, PUT and DELETE add, rename and remove a player from form fields. Each request
 * builds a new DbWorker, calls connecter with the same relative configuration path, then makes one
 * worker call, so requests share no connection or state. The relative path is resolved against the
 * server process's working directory. Write endpoints answer in plain text with "OK", "KO" or the
 * MyDBException message.
 */
package rest;

import com.google.gson.Gson;

import exceptions.MyDBException;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.UriInfo;

import wrk.DbWorker;

@Path("db")
public class DB {

    @Context
    private UriInfo context;

    @GET
    @Path("GetMembres")
    @Produces("application/json")
    public String getMembers() {
        String retour;
        Gson gs = new Gson();
        try {
            DbWorker w = new DbWorker();
            w.connecter("./public_html/javaEx10_DB/WEB-INF/classes/conf/mysql.conf");
            // The List of names becomes a JSON array, for example ["Dupont","Martin"].
            retour = gs.toJson(w.lireJoueur());
        } catch (MyDBException e) {
            // Gson quotes and escapes the message, so "x" gives {"error":"x"}, and a null message
            // gives {"error":null}.
            retour = "{\"error\":" + gs.toJson(e.getMessage()) + "}";
        }
        return retour;
    }

    @POST
    @Path("AddMembre")
    @Produces("text/plain")
    @Consumes("application/x-www-form-urlencoded")
    public String addMembre(@FormParam("nom") String nom, @FormParam("prenom") String prenom) {
        String res;
        try {
            DbWorker w = new DbWorker();
            w.connecter("./public_html/javaEx10_DB/WEB-INF/classes/conf/mysql.conf");
            // "KO" means the insert reported zero affected rows; database failures go to the catch
            // instead.
            if (w.ajouterJoueur(nom, prenom)) {
                res = "OK";
            } else {
                res = "KO";
            }
        } catch (MyDBException e) {
            // The error text is returned as the normal response body, so clients must tell it
            // apart from "OK" and "KO".
            res = e.getMessage();
        }
        return res;
    }

    @PUT
    @Path("modifierMembre")
    @Produces("text/plain")
    @Consumes("application/x-www-form-urlencoded")
    public String modifierMembre(@FormParam("ancienNom") String ancienNom, @FormParam("nom") String nom, @FormParam("prenom") String prenom) {
        String res;
        try {
            DbWorker w = new DbWorker();
            w.connecter("./public_html/javaEx10_DB/WEB-INF/classes/conf/mysql.conf");
            // Every row whose name equals ancienNom is updated, and "KO" means no row had that
            // name.
            if (w.modifierJoueur(ancienNom, nom, prenom)) {
                res = "OK";
            } else {
                res = "KO";
            }
        } catch (MyDBException e) {
            res = e.getMessage();
        }
        return res;
    }

    @DELETE
    @Path("effacerMembre")
    @Produces("text/plain")
    @Consumes("application/x-www-form-urlencoded")
    public String effacerMembre(@FormParam("nom") String nom) {
        String res;
        try {
            DbWorker w = new DbWorker();
            w.connecter("./public_html/javaEx10_DB/WEB-INF/classes/conf/mysql.conf");
            // All rows with this name are deleted, not only the first one.
            if (w.supprimerJoueur(nom)) {
                res = "OK";
            } else {
                res = "KO";
            }
        } catch (MyDBException e) {
            res = e.getMessage();
        }
        return res;
    }

}
