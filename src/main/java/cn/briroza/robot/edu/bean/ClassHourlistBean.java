/*
 * Holds the list of class-hour cards. Each card has an id, a name, an hour count, a day count, two
 * prices as text and a selected flag that starts false.
 */
package cn.briroza.robot.edu.bean;

import java.util.List;

/**
 * The class-hour cards on sale. selected marks the card the user has picked on screen.
 */
public class ClassHourlistBean {

    /**
     * This is null until setCards is called. getCards hands back this same list, so edits made
     * through it change the bean.
     */
    private List<Cards> cards;

    public List<Cards> getCards() {
        return cards;
    }

    public void setCards(List<Cards> cards) {
        this.cards = cards;
    }

    /**
     * Cards is a non-static inner class, so each instance needs an enclosing ClassHourlistBean.
     * Code outside must write outer.new Cards().
     */
    public class Cards {
        private int id;
        private String name;
        private int classHour;
        private int productDay;
        /**
         * price and originalPrice are kept as text exactly as set, and nothing here parses or
         * compares them.
         */
        private String price;
        private String originalPrice;
        private boolean selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getClassHour() {
            return classHour;
        }

        public void setClassHour(int classHour) {
            this.classHour = classHour;
        }

        public int getProductDay() {
            return productDay;
        }

        public void setProductDay(int productDay) {
            this.productDay = productDay;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
