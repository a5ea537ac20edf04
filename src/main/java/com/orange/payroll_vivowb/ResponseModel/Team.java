/*
 * Stores an image, a team name and a wins string given at construction. There are no setters, so
 * these values are only read afterwards.
 */
package com.orange.payroll_vivowb.ResponseModel;

public class Team {

    private String teamName;
    private String teamWins,imageEmp;

    /**
     * The image comes first in the argument list, ahead of the name and wins.
     */
    public Team(String imageEmp, String teamName, String teamWins) {
        this.teamName = teamName;
        this.teamWins = teamWins;
        this.imageEmp=imageEmp;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamWins() {
        return teamWins;
    }
    public String getImage() {
        return imageEmp;
    }
}
