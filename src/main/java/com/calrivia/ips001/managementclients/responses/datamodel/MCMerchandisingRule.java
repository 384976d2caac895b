/*
 * Describes a merchandising rule identified by merchandisingRuleCode, with a name, description,
 * source key, an action for undefined source values and a list of MCMerchandisingRuleDetail
 * entries. equals, hashCode and compareTo all look only at merchandisingRuleCode. Rules with the
 * same code but different details therefore count as duplicates in hash sets and sort as equal.
 * toString also prints only the code.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

import java.util.List;

public class MCMerchandisingRule
  implements ManagementResponseDataModel, Comparable<MCMerchandisingRule>
{
  private static final long serialVersionUID = -7951762604880796624L;
  /**
   * Values expected in undefinedSourceValueAction; the setter and the constructor store any string
   * and do not check it against these two constants.
   */
  public static final String UNDEFINED_SOURCE_VALUE_ACTION_RETAIN = "R";
  public static final String UNDEFINED_SOURCE_VALUE_ACTION_DISCARD = "D";
  private String merchandisingRuleCode;
  private String name;
  private String description;
  private String sourceKey;
  private String undefinedSourceValueAction;
  /**
   * Null unless set; the setter and the constructor store the list reference that is passed in.
   */
  private List<MCMerchandisingRuleDetail> merchandisingRuleDetails;
  
  public String getMerchandisingRuleCode()
  {
    return this.merchandisingRuleCode;
  }
  

  public void setMerchandisingRuleCode(String merchandisingRuleCode) { this.merchandisingRuleCode = merchandisingRuleCode; }
  
  public String getName() {
    return this.name;
  }
  
  public void setName(String name) {
    this.name = name;
  }
  
  public String getDescription() { return this.description; }
  
  public void setDescription(String description)
  {
    this.description = description;
  }
  
  public String getSourceKey() { return this.sourceKey; }
  
  public void setSourceKey(String sourceKey)
  {
    this.sourceKey = sourceKey;
  }
  
  public String getUndefinedSourceValueAction() { return this.undefinedSourceValueAction; }
  
  public void setUndefinedSourceValueAction(String undefinedSourceValueAction)
  {
    this.undefinedSourceValueAction = undefinedSourceValueAction;
  }
  
  public List<MCMerchandisingRuleDetail> getMerchandisingRuleDetails()
  {
    return this.merchandisingRuleDetails;
  }
  
  public void setMerchandisingRuleDetails(List<MCMerchandisingRuleDetail> merchandisingRuleDetails) {
    this.merchandisingRuleDetails = merchandisingRuleDetails;
  }
  
  /**
   * Leaves every field null, so equals and hashCode see a null code.
   */
  public MCMerchandisingRule() {}
  
  public MCMerchandisingRule(String merchandisingRuleCode, String name, String description, String sourceKey, String undefinedSourceValueAction, List<MCMerchandisingRuleDetail> merchandisingRuleDetails)
  {
    this.merchandisingRuleCode = merchandisingRuleCode;
    this.name = name;
    this.description = description;
    this.sourceKey = sourceKey;
    this.undefinedSourceValueAction = undefinedSourceValueAction;
    this.merchandisingRuleDetails = merchandisingRuleDetails;
  }
  
  public String toString()
  {
    return "MCTranscoderRule [merchandisingRuleCode=" + this.merchandisingRuleCode + "]";
  }
  
  public int hashCode()
  {
    int prime = 31;
    int result = 1;
    // Only the code feeds the hash; a null code gives 31 * 1 + 0 = 31.
    result = prime * result + (this.merchandisingRuleCode == null ? 0 : this.merchandisingRuleCode.hashCode());
    
    return result;
  }
  
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass()) {
      return false;
    }
    MCMerchandisingRule other = (MCMerchandisingRule)obj;
    // Two null codes are equal, so two rules without a code are treated as the same rule.
    if (this.merchandisingRuleCode == null) {
      if (other.merchandisingRuleCode != null)
        return false;
    } else if (!this.merchandisingRuleCode.equals(other.merchandisingRuleCode)) {
      return false;
    }
    return true;
  }
  
  /**
   * A null argument returns -1, so this rule sorts first. Rules with equal codes, including two
   * null codes, return 0 before the string comparison runs. A null code sorts before any other
   * code; otherwise the codes are ordered by String.compareTo.
   */
  public int compareTo(MCMerchandisingRule otherRule)
  {
    if (null == otherRule)
      return -1;
    // Because equals checks only the code, this returns 0 exactly when the codes match, which
    // keeps the ordering consistent with equals.
    if (equals(otherRule))
      return 0;
    if (null == getMerchandisingRuleCode())
      return -1;
    if (null == otherRule.getMerchandisingRuleCode())
      return 1;
    return getMerchandisingRuleCode().compareTo(otherRule.getMerchandisingRuleCode());
  }
}
