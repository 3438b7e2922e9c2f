/*
 * Stand-in for the Migu music SDK (com.rich.czlylibary, not served): the answer of a song search,
 * searchVoiceBox.data.result holding the songs found.
 */
package com.rich.czlylibary.bean;

import java.util.List;

public class SearchSongsForVoiceBox {

    private SearchVoiceBox searchVoiceBox;

    public SearchVoiceBox getSearchVoiceBox() {
        return searchVoiceBox;
    }

    public void setSearchVoiceBox(SearchVoiceBox searchVoiceBox) {
        this.searchVoiceBox = searchVoiceBox;
    }

    public static class SearchVoiceBox {

        private Data data;

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }
    }

    public static class Data {

        private List<SongNewVoiceBox> result;

        public List<SongNewVoiceBox> getResult() {
            return result;
        }

        public void setResult(List<SongNewVoiceBox> result) {
            this.result = result;
        }
    }
}
