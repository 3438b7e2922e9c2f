/*
 * Holds one phone number and a list of Buttons, each of which is a key string paired with an image
 * url.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

/**
 * The other pictures of the classes home, each with the key of its place, and the phone
 * number of the course advisers.
 */
public class HomeOtherBannerBean {

    /**
     * Kept as text, so leading zeros or a plus sign stay exactly as given.
     */
    private String tel;
    private List<Buttons> buttons;

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTel() {
        return tel;
    }

    public void setButtons(List<Buttons> buttons) {
        this.buttons = buttons;
    }

    public List<Buttons> getButtons() {
        return buttons;
    }

    /**
     * One picture and the key of the place it goes to.
     */
    public static class Buttons {

        /**
         * The key is only stored here; nothing in this class maps a key to a place.
         */
        private String key;
        private String image;

        public void setKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }
    }
}
