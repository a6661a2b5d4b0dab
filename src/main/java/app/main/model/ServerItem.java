package app.main.model;

/**
 * One entry of the backend's "free" server list, every field kept as the string it was read as.
 */
public class ServerItem {
    public String id, file, city, country, image, ip, active, signal;
}
