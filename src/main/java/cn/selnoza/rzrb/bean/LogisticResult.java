/*
 * A shipment trace. data holds its steps, and each step has an ftime string, a context text, a
 * status string and an area name, kept in the list order the reply gives.
 */
package cn.selnoza.rzrb.bean;

import java.util.List;

public class LogisticResult {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String ftime;
        private String context;
        private String status;
        private String areaName;

        public String getFtime() {
            return ftime;
        }

        public String getContext() {
            return context;
        }

        public String getStatus() {
            return status;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
