package rest;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

/**
 * La classe ApplicationConfig enregistre les ressources REST (dont DB) sous /webresources
 */
@ApplicationPath("webresources")
public class ApplicationConfig extends Application {
}
