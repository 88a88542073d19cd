/*
 * Holds a tree of configuration switches that callers read through getters, starting from one root
 * object with six sections: sidebar, common, driver pay, login, order and home. Most sections fan
 * out into one child per service type, keyed taxi, express, special and join. The heat map instead
 * uses the keys all, taxi, express and special. Nothing is computed: every getter returns the
 * stored value, so unset booleans read false, unset ints read 0, and unset objects and lists read
 * null. A caller walking a path such as getCommon().getFaceRecognition().getTaxi().isLogin() must
 * check each level for null.
 */
package com.syrelio.driver.data.entity;

import java.util.List;

/**
 * Every section field starts null and is only present after its setter runs. Setting a section
 * replaces the whole subtree rather than merging into the one already held.
 */
public class ConfigValueEntity {


    private SidebarBean sidebar;

    private CommonBean common;

    private DriverPayBean driverPay;

    private LoginBean login;

    private OrderBean order;

    private HomeBean home;

    public CommonBean getCommon() {
        return common;
    }

    public void setCommon(CommonBean common) {
        this.common = common;
    }

    public DriverPayBean getDriverPay() {
        return driverPay;
    }

    public void setDriverPay(DriverPayBean driverPay) {
        this.driverPay = driverPay;
    }

    public HomeBean getHome() {
        return home;
    }

    public void setHome(HomeBean home) {
        this.home = home;
    }

    public LoginBean getLogin() {
        return login;
    }

    public void setLogin(LoginBean login) {
        this.login = login;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public SidebarBean getSidebar() {
        return sidebar;
    }

    public void setSidebar(SidebarBean sidebar) {
        this.sidebar = sidebar;
    }

    /**
     * Adds one level, remindType, between the order section and the per-service RemindBean, so
     * getOrder().getRemindType() is null until set.
     */
    public static class OrderBean {

        private RemindBean remindType;

        public RemindBean getRemindType() {
            return remindType;
        }

        public void setRemindType(RemindBean remindType) {
            this.remindType = remindType;
        }
    }

    /**
     * Uses the same four service keys as FaceRecognitionBean, DriverPayBean and SidebarBean. Each
     * key may be null on its own, so a missing service yields null rather than a default
     * OrderRemind.
     */
    public static class RemindBean {

        private OrderRemind express;
        private OrderRemind join;
        private OrderRemind special;
        private OrderRemind taxi;

        public OrderRemind getExpress() {
            return express;
        }

        public void setExpress(OrderRemind express) {
            this.express = express;
        }

        public OrderRemind getJoin() {
            return join;
        }

        public void setJoin(OrderRemind join) {
            this.join = join;
        }

        public OrderRemind getSpecial() {
            return special;
        }

        public void setSpecial(OrderRemind special) {
            this.special = special;
        }

        public OrderRemind getTaxi() {
            return taxi;
        }

        public void setTaxi(OrderRemind taxi) {
            this.taxi = taxi;
        }

    }

    /**
     * Both flags default to false, so a present but empty OrderRemind reads the same as one with
     * both switches set to false.
     */
    public static class OrderRemind {

        private boolean rejectStationOrder;
        private boolean sameWayModel;

        public boolean isRejectStationOrder() {
            return rejectStationOrder;
        }

        public void setRejectStationOrder(boolean rejectStationOrder) {
            this.rejectStationOrder = rejectStationOrder;
        }

        public boolean isSameWayModel() {
            return sameWayModel;
        }

        public void setSameWayModel(boolean sameWayModel) {
            this.sameWayModel = sameWayModel;
        }


    }

    /**
     * Two independent switches, each false when absent or unset.
     */
    public static class LoginBean {

        private boolean driverRegister;
        private boolean pwdComplexity;

        public boolean isDriverRegister() {
            return driverRegister;
        }

        public void setDriverRegister(boolean driverRegister) {
            this.driverRegister = driverRegister;
        }

        public boolean isPwdComplexity() {
            return pwdComplexity;
        }

        public void setPwdComplexity(boolean pwdComplexity) {
            this.pwdComplexity = pwdComplexity;
        }

    }

    /**
     * Mixes two flat switches with a nested faceRecognition subtree. The flags are primitives and
     * can never be null, while faceRecognition can be.
     */
    public static class CommonBean {

        private boolean privacyPolicy;
        private boolean screenshots;
        private FaceRecognitionBean faceRecognition;

        public FaceRecognitionBean getFaceRecognition() {
            return faceRecognition;
        }

        public void setFaceRecognition(FaceRecognitionBean faceRecognition) {
            this.faceRecognition = faceRecognition;
        }

        public boolean isPrivacyPolicy() {
            return privacyPolicy;
        }

        public void setPrivacyPolicy(boolean privacyPolicy) {
            this.privacyPolicy = privacyPolicy;
        }

        public boolean isScreenshots() {
            return screenshots;
        }

        public void setScreenshots(boolean screenshots) {
            this.screenshots = screenshots;
        }
    }

    /**
     * Holds per-service FaceBean entries under the same four keys as RemindBean; each may be null
     * independently.
     */
    public static class FaceRecognitionBean {


        private FaceBean taxi;
        private FaceBean express;
        private FaceBean special;
        private FaceBean join;

        public FaceBean getTaxi() {
            return taxi;
        }

        public void setTaxi(FaceBean taxi) {
            this.taxi = taxi;
        }

        public FaceBean getExpress() {
            return express;
        }

        public void setExpress(FaceBean express) {
            this.express = express;
        }

        public FaceBean getSpecial() {
            return special;
        }

        public void setSpecial(FaceBean special) {
            this.special = special;
        }

        public FaceBean getJoin() {
            return join;
        }

        public void setJoin(FaceBean join) {
            this.join = join;
        }
    }

    /**
     * Three booleans and one integer. Duration defaults to 0 and has no unit in this class, so its
     * meaning comes from the code that reads it.
     */
    public static class FaceBean {

        private boolean resetPassword;
        private boolean login;
        private boolean depart;
        private int duration;

        public boolean isResetPassword() {
            return resetPassword;
        }

        public void setResetPassword(boolean resetPassword) {
            this.resetPassword = resetPassword;
        }

        public boolean isLogin() {
            return login;
        }

        public void setLogin(boolean login) {
            this.login = login;
        }

        public boolean isDepart() {
            return depart;
        }

        public void setDepart(boolean depart) {
            this.depart = depart;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }

    /**
     * Holds per-service payment Channel entries. A missing service reads null, not a Channel with
     * on set to false.
     */
    public static class DriverPayBean {


        private Channel taxi;
        private Channel express;
        private Channel special;
        private Channel join;

        public Channel getTaxi() {
            return taxi;
        }

        public void setTaxi(Channel taxi) {
            this.taxi = taxi;
        }

        public Channel getExpress() {
            return express;
        }

        public void setExpress(Channel express) {
            this.express = express;
        }

        public Channel getSpecial() {
            return special;
        }

        public void setSpecial(Channel special) {
            this.special = special;
        }

        public Channel getJoin() {
            return join;
        }

        public void setJoin(Channel join) {
            this.join = join;
        }

        /**
         * Pairs an on flag with a list of integer codes, and the two are independent: on can be
         * true while the list is null or empty.
         */
        public static class Channel {

            private boolean on;
            /**
             * Returned by reference, so a caller that modifies the list changes this object's
             * state. It is null until setChannel runs.
             */
            private List<Integer> channel;

            public boolean isOn() {
                return on;
            }

            public void setOn(boolean on) {
                this.on = on;
            }

            public List<Integer> getChannel() {
                return channel;
            }

            public void setChannel(List<Integer> channel) {
                this.channel = channel;
            }

        }
    }

    /**
     * Holds per-service InviteBean entries, each null until set.
     */
    public static class SidebarBean {


        private InviteBean taxi;
        private InviteBean express;
        private InviteBean special;
        private InviteBean join;

        public InviteBean getTaxi() {
            return taxi;
        }

        public void setTaxi(InviteBean taxi) {
            this.taxi = taxi;
        }

        public InviteBean getExpress() {
            return express;
        }

        public void setExpress(InviteBean express) {
            this.express = express;
        }

        public InviteBean getSpecial() {
            return special;
        }

        public void setSpecial(InviteBean special) {
            this.special = special;
        }

        public InviteBean getJoin() {
            return join;
        }

        public void setJoin(InviteBean join) {
            this.join = join;
        }

        /**
         * invitePassenger is an int rather than a flag and defaults to 0. withdrawalPeriod is a
         * shared list reference, like Channel.channel, and is null until set.
         */
        public static class InviteBean {

            private int invitePassenger;
            private List<Integer> withdrawalPeriod;
            private boolean driverWithdrawal;

            public int getInvitePassenger() {
                return invitePassenger;
            }

            public void setInvitePassenger(int invitePassenger) {
                this.invitePassenger = invitePassenger;
            }

            public List<Integer> getWithdrawalPeriod() {
                return withdrawalPeriod;
            }

            public void setWithdrawalPeriod(List<Integer> withdrawalPeriod) {
                this.withdrawalPeriod = withdrawalPeriod;
            }

            public boolean isDriverWithdrawal() {
                return driverWithdrawal;
            }

            public void setDriverWithdrawal(boolean driverWithdrawal) {
                this.driverWithdrawal = driverWithdrawal;
            }
        }
    }

    /**
     * Wraps heatMap as its only field, so getHome().getHeatMap() is null until set.
     */
    public static class HomeBean {

        private HeatMapBean heatMap;

        public HeatMapBean getHeatMap() {
            return heatMap;
        }

        public void setHeatMap(HeatMapBean heatMap) {
            this.heatMap = heatMap;
        }

        /**
         * Unlike the other per-service holders, this one has an all entry and no join entry. Each
         * card may be null independently.
         */
        public static class HeatMapBean {

            private CardBean all;
            private CardBean taxi;
            private CardBean express;
            private CardBean special;

            public CardBean getAll() {
                return all;
            }

            public void setAll(CardBean all) {
                this.all = all;
            }

            public CardBean getTaxi() {
                return taxi;
            }

            public void setTaxi(CardBean taxi) {
                this.taxi = taxi;
            }

            public CardBean getExpress() {
                return express;
            }

            public void setExpress(CardBean express) {
                this.express = express;
            }

            public CardBean getSpecial() {
                return special;
            }

            public void setSpecial(CardBean special) {
                this.special = special;
            }

            /**
             * Has range and interval like HeatmapCardEntity, but range is an int here and a double
             * there. Copying from this class into HeatmapCardEntity widens int to double without
             * loss; for example, 500 becomes 500.0.
             */
            public static class CardBean {

                private int range;
                private int interval;
                private boolean on;

                public int getRange() {
                    return range;
                }

                public void setRange(int range) {
                    this.range = range;
                }

                public int getInterval() {
                    return interval;
                }

                public void setInterval(int interval) {
                    this.interval = interval;
                }

                public boolean isOn() {
                    return on;
                }

                public void setOn(boolean on) {
                    this.on = on;
                }
            }
        }
    }
}
