package app.browser;

/**
 * Holds the link to a service while one is open.
 */
public class ServiceHost {
    /**
     * Null until a link is assigned.
     */
    public ServiceLink link;
}
