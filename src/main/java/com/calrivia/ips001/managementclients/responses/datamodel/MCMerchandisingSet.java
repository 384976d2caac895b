/*
 * Groups a list of MCMerchandisingRule objects under a set code, with a name, description,
 * merchandising level and object version. equals and hashCode use only merchandisingSetCode. A set
 * built with just a code therefore equals any fully populated set with the same code; for example,
 * new MCMerchandisingSet("X") equals a set with code "X" and any rules.
 */
package com.calrivia.ips001.managementclients.responses.datamodel;

import java.util.List;

public class MCMerchandisingSet implements ManagementResponseDataModel
{
private static final long serialVersionUID = -7048361654032478290L;
/**
 * Values expected in merchandisingLevel; setMerchandisingLevel and the five-argument constructor
 * accept any string without checking it against these.
 */
public static final String MERCHANDISING_LEVEL_REQUEST = "R";
public static final String MERCHANDISING_LEVEL_SUGGESTION_SET_CONSTITUENT = "C";



private String merchandisingSetCode;
private String name;
private String description;
private String merchandisingLevel;
private List<MCMerchandisingRule> merchandisingRules;



/**
 * Not set by any constructor and not part of equals, hashCode or toString.
 */
private int objectVersion;

public String getMerchandisingSetCode()
{
  return this.merchandisingSetCode;
}

public void setMerchandisingSetCode(String merchandisingSetCode)
{
  this.merchandisingSetCode = merchandisingSetCode;
}

public String getName() {
  return this.name;
}

public void setName(String name) {
  this.name = name;
}

public String getDescription()
{
  return this.description;
}

public void setDescription(String description)
{
  this.description = description;
}

public String getMerchandisingLevel() {
  return this.merchandisingLevel;
}

public void setMerchandisingLevel(String merchandisingLevel)
{
  this.merchandisingLevel = merchandisingLevel;
}

public List<MCMerchandisingRule> getMerchandisingRules()
{
  return this.merchandisingRules;
}

public void setMerchandisingRules(List<MCMerchandisingRule> merchandisingRules) {
  this.merchandisingRules = merchandisingRules;
}






public int getObjectVersion() {
  return this.objectVersion;
}

public void setObjectVersion(int objectVersion) {
  this.objectVersion = objectVersion;
}

public MCMerchandisingSet() {}

public MCMerchandisingSet(String merchandisingSetCode, String name, String description, String merchandisingLevel, List<MCMerchandisingRule> merchandisingRules)
{
  this.merchandisingSetCode = merchandisingSetCode;
  this.name = name;
  this.description = description;
  this.merchandisingLevel = merchandisingLevel;
  this.merchandisingRules = merchandisingRules;
}

/**
 * Builds a code-only instance. This is enough for equals checks and hash-based lookups, because
 * identity depends only on the code.
 */
public MCMerchandisingSet(String merchandisingSetCode) {
  this.merchandisingSetCode = merchandisingSetCode;
}

public int hashCode()
{
  int prime = 31;
  int result = 1;
  // A null code contributes 0, giving a hash of 31.
  result = prime * result + (this.merchandisingSetCode == null ? 0 : this.merchandisingSetCode.hashCode());
  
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
  MCMerchandisingSet other = (MCMerchandisingSet)obj;
  // A null code equals only another null code.
  if (this.merchandisingSetCode == null) {
    if (other.merchandisingSetCode != null)
      return false;
  } else if (!this.merchandisingSetCode.equals(other.merchandisingSetCode)) {
    return false;
  }
  return true;
}

public String toString()
{
  return "MCTranscoder [merchandisingSetCode=" + this.merchandisingSetCode + "]";
}
}
