package at.telvivex.friseur.friseurapp.global;

/**
 * Abstract and never instantiated; it only groups app-wide constants.
 */
public abstract class Constants {

    /**
     * Here you can change the default color scheme of the app
     *
     */
    public static final int PRIMARY_COLOR = 0xFF005E3E;

    /**
     * Here you can change the compliment color which is needed for e.g. the text on the FABs
     */
    public static final int COMPLIMENT_COLOR = 0xFFE6004E;

    /**
     * Here you set the shoplink which will be called if the layout is webshop
     */
    public static final String SHOPLINK = "example.com";

    /**
     * Here you can set the Link which will be called if the Layout is DSGVO
     */
    public static final String DSGVOLINK = "example.com";


}
