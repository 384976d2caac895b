<%@ page contentType="text/html;charset=UTF-8" %>
<%@ page import="com.calrivia.ips001.client.clients.utils.Configuration" %>
<%@ page import="com.calrivia.ips001.client.responses.SuggestionSingleResponse" %>
<%@ page import="com.calrivia.ips001.client.responses.SuggestionsResponse" %>
<%@ taglib prefix="ips" uri="urn:ips001:tags" %>
<%-- The example page: notifies a buy of the item in ?item= (book-1 when absent), then shows the
     suggestions that requestSuggestions put into the page under the configured variable and scope. --%>
<ips:notifyBuy contentCode="${empty param.item ? 'book-1' : param.item}"
		aliasedContentAccountId="${param.aliasAccount}" aliasedContentCode="${param.aliasItem}">
	<ips:attribute code="colour" value="red"/>
	<ips:metaData tag="en" name="title" value="A red book"/>
</ips:notifyBuy>
<ips:requestSuggestions requestCode="popular" contentCodes="${param.item}"/>
<html>
<body>
<h1>Suggestions</h1>
<ul>
<%
	SuggestionsResponse suggestions = (SuggestionsResponse) pageContext.getAttribute(
			Configuration.getSingleton().getResponseVariable(), Configuration.getSingleton().getResponseScope());
	for (SuggestionSingleResponse suggestion : suggestions.getSuggestions()) {
%>	<li class="suggestion"><%= suggestion.getContentCode() %></li>
<%	} %>
</ul>
</body>
</html>
