/*
 * Holds one Content, made of a picture url and a list of Elements, each of which is a name with
 * its text.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

/**
 * The free trial offer for new users: its picture and its texts.
 */
public class TryClassBean {

    /**
     * This is null until setContent is called, so getContent().getUrl() throws when no content was
     * set.
     */
    private Content content;

    public void setContent(Content content) {
        this.content = content;
    }

    public Content getContent() {
        return content;
    }

    /**
     * The picture of the offer and its text elements.
     */
    public static class Content {

        private String url;
        /**
         * The elements are kept in the order given, and nothing here looks an element up by name.
         */
        private List<Elements> elements;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setElements(List<Elements> elements) {
            this.elements = elements;
        }

        public List<Elements> getElements() {
            return elements;
        }
    }

    /**
     * One text of the offer and the label of its button.
     */
    public static class Elements {

        private String name;
        private String text;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
