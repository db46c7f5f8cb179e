/*
 * Data holder for one audio entry as returned by the api/audio call, with a getter and setter for
 * each field. The adapter reads these values to fill each row and to build the player intent.
 */
package com.draviren.pakistani_milli_naghmay.modelClass;

public class ApiModelClass {

    private String id;
    private String audioname;
    /**
     * Appended to the media host address in the adapter to load the cover image, and passed to the
     * player as the icon extra.
     */
    private String image;
    private String authname;
    /**
     * Passed to the player as the songs extra.
     */
    private String audiofile;


    public ApiModelClass(String id, String audioname, String image, String authname, String audiofile) {
        this.id = id;
        this.audioname = audioname;
        this.image = image;
        this.authname = authname;
        this.audiofile = audiofile;

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAudioname() {
        return audioname;
    }

    public void setAudioname(String audioname) {
        this.audioname = audioname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAuthname() {
        return authname;
    }

    public void setAuthname(String authname) {
        this.authname = authname;
    }

    public String getAudiofile() {
        return audiofile;
    }

    public void setAudiofile(String audiofile) {
        this.audiofile = audiofile;
    }


}
